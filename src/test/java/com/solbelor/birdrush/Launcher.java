/*
 * Runs the game as a JUnit test whose play method reads commands from standard input one line at a
 * time; main runs it through JUnitCore. It keeps its own list of activity controllers as Android's
 * task and moves them through lifecycle steps for Home, open, Back and the activities the front
 * one starts. A status line is printed after every known command. Files saved in play-data are
 * copied into the app's data folder before launch and copied back at the end, so records and
 * preferences last from one run to the next.
 */
package com.solbelor.birdrush;

import android.app.Activity;
import android.app.QueuedWork;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solbelor.birdrush.audio.BgMusicPlayer;
import com.solbelor.birdrush.e.ScoreTiers;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the game under Robolectric, its host here, and plays the device's part from standard
 * input (see README): touches in screen pixels (y down), frames in real time, the activities the
 * game starts, its toasts, the Home and Back keys, and the app's files kept in play-data/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w854dp-h480dp-land-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {
    /** Where bird.db and the preferences stay between runs. */
    static final File SAVED = new File("play-data");

    /**
     * Set in play; its frames drive the game, and its banner view feeds the status line.
     */
    private GameHost host;
    /** The task's activities, the game first and the one in front last. */
    private final List<ActivityController<?>> task = new ArrayList<>();
    /**
     * True while at the home screen: touches are dropped and shots stay black until an open
     * command clears it.
     */
    private boolean home;
    /**
     * Number of toasts already printed, compared against the shadow's running count.
     */
    private int toasts;

    public static void main(String[] args) {
        // The process exits with 0 only when play passed.
        System.exit(JUnitCore.runClasses(Launcher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() throws Exception {
        File appData = RuntimeEnvironment.getApplication().getDataDir();
        // The copy happens before GameHost starts the activity, so the game opens the saved
        // database and preferences.
        copy(SAVED, appData);
        host = new GameHost();
        task.add(host.controller);
        System.out.println(status());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // Ends when the input ends or when back commands have emptied the task.
        for (String line; !task.isEmpty() && (line = in.readLine()) != null; ) {
            // Words are split on any whitespace run; a blank line lands in the default branch.
            String[] word = line.trim().split("\\s+");
            switch (word[0]) {
                case "down":
                    touch(MotionEvent.ACTION_DOWN, word);
                    break;
                case "up":
                    touch(MotionEvent.ACTION_UP, word);
                    break;
                case "tap":
                    touch(MotionEvent.ACTION_DOWN, word);
                    // A tap is a down and then an up, each followed by one frame.
                    touch(MotionEvent.ACTION_UP, word);
                    break;
                case "frames":
                    for (int i = Integer.parseInt(word[1]); i > 0; i--) {
                        frame();
                    }
                    break;
                case "shot":
                    shot(word[1]);
                    break;
                case "home":
                    // Only the first home command acts: the front activity pauses and stops with
                    // nothing taking its place.
                    if (!home) {
                        leave(front(), () -> { }); // the Home key
                    }
                    home = true;
                    break;
                case "open":
                    // open only brings the front activity back when coming from home; otherwise it
                    // just clears nothing.
                    if (home) {
                        show(front());
                    }
                    home = false;
                    break;
                case "back":
                    if (!home) {
                        // Back does nothing while at home.
                        back();
                    }
                    break;
                default:
                    System.out.println("commands: down X Y, up X Y, tap X Y, frames N, shot FILE, home, open, back");
                    // continue skips the status line, so only the help text prints for an unknown
                    // command.
                    continue;
            }
            System.out.println(status());
        }
        // The end of the input: the game is left as with the Back key.
        while (!task.isEmpty()) {
            if (home) {
                task.remove(task.size() - 1).destroy();
            } else {
                back();
            }
        }
        System.out.println(status());
        // Finishes pending SharedPreferences writes so the copy below sees them on disk.
        QueuedWork.waitToFinish(); // the preferences' pending writes, as when an activity stops
        copy(appData, SAVED);
    }

    private ActivityController<?> front() {
        return task.get(task.size() - 1);
    }

    /** One frame of about 16 ms, on the wall clock too. */
    private void frame() throws Exception {
        // The deadline is fixed before the frame, so the sleep only covers what is left of 16 ms;
        // a frame that takes longer is not slept at all.
        long end = System.currentTimeMillis() + 16;
        host.frames(1);
        Thread.sleep(Math.max(0, end - System.currentTimeMillis()));
        toastsAndActivities();
    }

    private void touch(int action, String[] word) throws Exception {
        if (!home) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, Float.parseFloat(word[1]), Float.parseFloat(word[2]), 0);
            // Sent to the front window's decor view, not to the GameView, so coordinates are
            // window pixels and other activities receive touches too.
            front().get().getWindow().getDecorView().dispatchTouchEvent(event);
            event.recycle();
        }
        // A frame runs even at home, so game time keeps passing.
        frame();
    }

    /** Prints each new toast, and starts the activities the one in front asked for. */
    private void toastsAndActivities() throws ClassNotFoundException {
        // Only the latest toast's text is printed, so if two toasts appear within one frame, only
        // the second is shown.
        if (ShadowToast.shownToastCount() > toasts) {
            toasts = ShadowToast.shownToastCount();
            System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        }
        // Keeps asking the front activity; each new activity becomes the front and is asked in
        // turn.
        for (Intent intent; (intent = shadowOf(front().get()).getNextStartedActivity()) != null; ) {
            // The class is looked up by the name in the intent's component and must be an Activity
            // subclass.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<?> next = Robolectric.buildActivity(type, intent);
            // setup, from create through resume, runs between the old activity's pause and its
            // stop, as leave orders them.
            leave(front(), () -> task.add(next.setup()));
            // Shows the new front screen's text, for example one line per achievement row.
            print(front().get().getWindow().getDecorView());
        }
    }

    /**
     * As Android moves from one activity to another: the one leaving pauses, the next comes to
     * the front, then the first one's window hides and it stops.
     */
    private static void leave(ActivityController<?> activity, Runnable next) {
        activity.pause();
        next.run();
        // The window stays hidden until show makes it visible again.
        activity.get().getWindow().getDecorView().setVisibility(View.INVISIBLE);
        activity.stop();
    }

    private static void show(ActivityController<?> activity) {
        // restart runs onRestart and onStart, then the window shows, and the activity resumes
        // last.
        activity.restart();
        activity.get().getWindow().getDecorView().setVisibility(View.VISIBLE);
        activity.resume();
    }

    /** The Back key: the activity in front finishes, and the one below comes back. */
    private void back() {
        // Removed first, so front() inside the Runnable is the activity below it.
        ActivityController<?> leaving = task.remove(task.size() - 1);
        // Marked as finishing before it pauses, as the Back key does.
        leaving.get().finish();
        leave(leaving, () -> {
            if (!task.isEmpty()) {
                show(front());
            }
        });
        // Destroyed last, once the activity below has resumed.
        leaving.destroy();
    }

    /** The text an activity shows, a line per row. */
    private static void print(View view) {
        // A TextView or a horizontal LinearLayout prints as one line joining every text beneath it
        // with two spaces; an achievement row gives "title  content". Other groups are walked so
        // each such row gets a line of its own.
        if (view instanceof TextView
                || view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL) {
            System.out.println(String.join("  ", texts(view, new ArrayList<>())));
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static List<String> texts(View view, List<String> texts) {
        // Depth first, in child order, appending to the one shared list.
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
        return texts;
    }

    /** The window in front, as the screen shows it; black while at home. */
    private void shot(String file) throws IOException {
        View window = front().get().getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // Filled black first, so at home the picture stays all black.
        bitmap.eraseColor(0xFF000000);
        if (!home) {
            window.draw(new Canvas(bitmap));
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private String status() {
        // Reads BgMusicPlayer's private static field; null is printed as released.
        MediaPlayer player = (MediaPlayer) GameHost.read(BgMusicPlayer.class, "player");
        // "none" once the task is empty, "home" while at home, else the front activity's simple
        // class name.
        String front = task.isEmpty() ? "none" : home ? "home" : front().get().getClass().getSimpleName();
        return "front=" + front + " " + GameHost.status()
                + " banner=" + (host.banner().getVisibility() == View.VISIBLE ? "shown" : "hidden")
                + " music=" + (ScoreTiers.musicOn ? "on" : "off")
                + " player=" + (player == null ? "released" : player.isPlaying() ? "playing" : "paused");
    }

    /** Copies a folder's files, and those of its folders, into another. */
    private static void copy(File from, File to) throws IOException {
        File[] files = from.listFiles();
        // listFiles gives null for a missing folder, such as play-data on the first run, and then
        // nothing is copied.
        for (int i = 0; files != null && i < files.length; i++) {
            File target = new File(to, files[i].getName());
            if (files[i].isDirectory()) {
                // The folder is made before recursing, so its files have somewhere to go.
                target.mkdirs();
                copy(files[i], target);
            } else {
                // Existing files are overwritten; files only present in the target are kept.
                Files.copy(files[i].toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }
}
