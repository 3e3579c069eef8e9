package com.telvanor.com.messagequeue;

import android.os.Handler;
import android.os.Looper;

import java.util.PriorityQueue;

/**
 * A UI task (e.g. one gift banner) in a global queue: tasks run one at a time on the main thread,
 * each for its duration; doTask starts it and finishTask ends it.
 */
public class BaseITask implements Comparable<BaseITask> {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static final PriorityQueue<BaseITask> queue = new PriorityQueue<>();
    private static BaseITask current;
    private static long counter;

    private int duration = 2000;
    private TaskPriority priority = TaskPriority.DEFAULT;
    private long sequence;

    public BaseITask setDuration(int duration) {
        this.duration = duration;
        return this;
    }

    public BaseITask setPriority(TaskPriority priority) {
        this.priority = priority;
        return this;
    }

    public void enqueue() {
        handler.post(() -> {
            sequence = counter++;
            queue.add(this);
            runNext();
        });
    }

    public void doTask() {
    }

    public void finishTask() {
    }

    private static void runNext() {
        if (current != null || queue.isEmpty()) {
            return;
        }
        final BaseITask task = queue.poll();
        current = task;
        task.doTask();
        handler.postDelayed(() -> {
            task.finishTask();
            current = null;
            runNext();
        }, task.duration);
    }

    @Override
    public int compareTo(BaseITask other) {
        if (priority != other.priority) {
            return other.priority.ordinal() - priority.ordinal();
        }
        return Long.compare(sequence, other.sequence);
    }
}
