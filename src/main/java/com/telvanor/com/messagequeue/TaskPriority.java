package com.telvanor.com.messagequeue;

/**
 * Order of queued UI tasks: a higher priority runs first, equal ones in the order they came.
 */
public enum TaskPriority {
    LOW, DEFAULT, HIGH
}
