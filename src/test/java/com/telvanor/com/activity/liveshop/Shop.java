package com.telvanor.com.activity.liveshop;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvanor.com.Screens;

import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Test helpers for the shop screens: wait for replies, tap shown views, read dialogs and toasts. */
final class Shop {

    private Shop() {
    }

    /** Idles the main looper until the condition holds (replies come from other threads), at most ~15 s. */
    static void until(String what, BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 750 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(what, condition.getAsBoolean());
    }

    /** Lets replies already asked for arrive. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    static Activity open(Class<? extends Activity> screen, String... extras) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        Activity shown = Screens.start(intent);
        // the screen's opening requests (specs, favourite check) answer before the user taps, as a user looks first
        Thread.sleep(1000);
        Screens.idle();
        return shown;
    }

    /** Taps as a user does, through Screens.tap, then lets the tap's work run. */
    static void tap(View view) {
        Screens.tap(view);
        Screens.idle();
    }

    static void tap(Activity activity, int id) {
        tap(activity.findViewById(id));
    }

    /** The view of the last shown dialog. */
    static <T extends View> T inDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? null : dialog.findViewById(id);
    }

    /** The row the list shows for a position, or one the adapter makes when the list has not laid it out. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        Screens.idle(); // lets a shown list lay out its new rows
        RecyclerView.ViewHolder holder = list.hasPendingAdapterUpdates() ? null : list.findViewHolderForAdapterPosition(position);
        if (holder != null) {
            return holder.itemView;
        }
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    static String toast() {
        CharSequence text = ShadowToast.getTextOfLatestToast();
        return text == null ? "" : text.toString();
    }

    /** The class of the activity the given one started last; the Intent is kept for Screens.next. */
    static Intent started(Activity from) {
        return shadowOf(from).peekNextStartedActivity();
    }

    static boolean startedIs(Activity from, Class<?> screen) {
        Intent next = started(from);
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /** Taps the positive button of the shown AlertDialog. */
    static void confirm() throws InterruptedException {
        until("asked to confirm", () -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        tap(((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
    }
}
