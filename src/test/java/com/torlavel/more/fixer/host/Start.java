package com.torlavel.more.fixer.host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;

import server.ApiServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host: starts the API server replacement, then runs the app's launcher under Robolectric as a
 * phone would (the permission dialogs answered "allow"), follows each started activity and prints
 * what each screen shows. Arguments (or -Dstart="..."): `click:ID_NAME` taps the view with that id on the current
 * screen and follows what it starts (`click:LIST.ID_NAME`: the first such view inside LIST); `type:ID_NAME=TEXT` sets the text of that field (`enter:ID_NAME` presses the keyboard's action key in it); `item:ID_NAME:N` taps row N of
 * that list or recycler; `click:` and `type:` look first in a dialog or popup shown over the screen; a web page
 * (asked from the server replacement) is printed with the screen and `link:N` taps its link N; `push:URL`
 * delivers a push; `ask:TOKEN=TEXT` has the user with that token ask a question elsewhere (a new order);
 * `wait:N` lets the phone run on N seconds; `grab:TOKEN` has that technician grab this phone's waiting question;
 * `im:TOKEN=TEXT` has that user send this phone's user a message on an order they share; `notification` taps the newest notification;
 * `say:ID_NAME=TEXT` holds that view down while the microphone hears TEXT (nothing: silence); `shake` shakes the phone (its accelerometer's event); `back` presses back;
 * `touch:ID_NAME:DP` touches that view DP dp along it; `hold:ID_NAME` long-presses it; `net:none|wifi|mobile` switches the network;
 * `shot` saves a PNG of the current screen under target/. The setting fixer.location=LAT,LON,PROVINCE,CITY is the
 * fix the phone's location gives (else none).
 */
public class Start {

    public static void main(String[] args) throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("fixer.api.url", server.url());
        System.setProperty("fixer.api.debug.url", server.url() + "debug/");
        if (args.length > 0) {
            System.setProperty("fixer.start.args", String.join(" ", args));
        }
        Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        server.stop();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Runs one session of the app; also used by the tests to drive it the same way. */
    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "w360dp-h740dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @LooperMode(LooperMode.Mode.PAUSED)
    public static class Session {
        private int shots;
        private int pushes;
        private Object answered;
        private File picture;
        private final List<Activity> stack = new ArrayList<>();
        private final Map<Activity, Integer> requestCodes = new HashMap<>();
        private final Map<Activity, ActivityController<? extends Activity>> controllers = new HashMap<>();
        private final java.util.Set<Activity> stopped = new java.util.HashSet<>();
        /** What the app handed to other apps (a viewer, the gallery), in order. */
        public final List<Intent> outside = new ArrayList<>();

        @Test
        public void run() throws Exception {
            String[] fix = System.getProperty("fixer.location", "").split(",");
            if (fix.length == 4) {
                com.amap.api.location.AMapLocationClient.setTestLocation(new com.amap.api.location.AMapLocation(
                        Double.parseDouble(fix[0]), Double.parseDouble(fix[1]), "中国", fix[2], fix[3]));
            }
            Activity screen = launch();
            String spec = System.getProperty("fixer.start.args", "").trim();
            for (String arg : spec.isEmpty() ? new String[0] : spec.split("\\s+")) {
                if (arg.equals("shot")) {
                    shot(screen);
                } else if (arg.startsWith("click:")) {
                    screen = click(screen, arg.substring(6));
                } else if (arg.startsWith("pick:")) {
                    pick(arg.substring(5));
                } else if (arg.startsWith("type:") && arg.contains("=")) {
                    screen = type(screen, arg.substring(5, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (arg.matches("pull:.+:(up|down)")) {
                    screen = pull(screen, arg.substring(5, arg.lastIndexOf(':')), arg.endsWith(":up"));
                } else if (arg.matches("page:.+:\\d+")) {
                    screen = page(screen, arg.substring(5, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)));
                } else if (arg.matches("item:.+:\\d+")) {
                    screen = item(screen, arg.substring(5, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)));
                } else if (arg.matches("hold:.+:\\d+")) {
                    screen = hold(screen, arg.substring(5, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)));
                } else if (arg.startsWith("hold:")) {
                    screen = hold(screen, arg.substring(5));
                } else if (arg.matches("touch:.+:\\d+")) {
                    screen = touch(screen, arg.substring(6, arg.lastIndexOf(':')), Integer.parseInt(arg.substring(arg.lastIndexOf(':') + 1)));
                } else if (arg.matches("net:(none|wifi|mobile)")) {
                    screen = network(screen, arg.substring(4));
                } else if (arg.startsWith("enter:")) {
                    screen = enter(screen, arg.substring(6));
                } else if (arg.matches("link:\\d+")) {
                    screen = link(screen, Integer.parseInt(arg.substring(5)));
                } else if (arg.equals("shake")) {
                    screen = shake(screen);
                } else if (arg.startsWith("push:")) {
                    screen = push(screen, arg.substring(5));
                } else if (arg.startsWith("ask:") && arg.contains("=")) {
                    ask(arg.substring(4, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (arg.matches("wait:\\d+")) {
                    screen = runOn(screen, Integer.parseInt(arg.substring(5)));
                } else if (arg.startsWith("grab:")) {
                    grab(arg.substring(5));
                } else if (arg.startsWith("im:") && arg.contains("=")) {
                    screen = im(screen, arg.substring(3, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (arg.equals("notification")) {
                    screen = notification(screen);
                } else if (arg.startsWith("say:") && arg.contains("=")) {
                    screen = say(screen, arg.substring(4, arg.indexOf('=')), arg.substring(arg.indexOf('=') + 1));
                } else if (arg.equals("back")) {
                    System.out.println("back");
                    back(screen);
                    settle(screen);
                    screen = follow(screen);
                }
            }
        }

        /** Starts the manifest's launcher and follows the screens it opens until one stays. */
        public Activity launch() throws Exception {
            Application app = RuntimeEnvironment.getApplication();
            return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        }

        public Activity launch(Intent intent) throws Exception {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            if (sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER) == null) {
                shadowOf(sensors).addSensor(org.robolectric.shadows.ShadowSensor.newInstance(android.hardware.Sensor.TYPE_ACCELEROMETER));
            }
            Environment.getExternalStorageDirectory().mkdirs();
            return follow(start(intent));
        }

        /** The user with that token asks a question on another phone: a new order on the server. */
        public void ask(String token, String question) throws java.io.IOException {
            System.out.println("ask " + token + ": " + question);
            java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("fixer.api.url")
                    + "c/order.create?question=" + java.net.URLEncoder.encode(question, "UTF-8")).openConnection();
            call.setRequestProperty("sid", token);
            com.google.gson.JsonObject answer = com.google.gson.JsonParser.parseString(new String(call.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
            asked = answer.has("data") ? answer.getAsJsonObject("data").get("number").getAsString() : asked;
        }

        /**
         * The phone runs on for that many seconds: its looper keeps step with the clock on the wall,
         * which the app reads too (never ahead of it, whatever else moves the looper's clock).
         */
        public Activity runOn(Activity screen, int seconds) throws Exception {
            System.out.println("wait " + seconds + " s");
            long start = System.currentTimeMillis();
            long from = android.os.SystemClock.uptimeMillis();
            while (android.os.SystemClock.uptimeMillis() < from + seconds * 1000L) {
                Thread.sleep(100);
                long due = from + Math.min(seconds * 1000L, System.currentTimeMillis() - start);
                ShadowLooper.idleMainLooper(Math.max(0, due - android.os.SystemClock.uptimeMillis()), java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            for (int i = 0; i < 100 && httpInFlight() > 0; i++) {
                // what the app asked at the end of that time is answered before the phone is looked at
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
            }
            settle(screen);
            return follow(screen);
        }

        /** The technician with that token grabs (on another phone) the question this phone's user asked last, while it waits. */
        public void grab(String token) throws java.io.IOException {
            String number = null;
            for (com.google.gson.JsonElement order : answer("c/order.goings?mark=1", com.pritetra.lib_base.base_business.UserUtil.getUid()).getAsJsonArray("data")) {
                number = order.getAsJsonObject().get("status").getAsString().equals("1") ? order.getAsJsonObject().get("number").getAsString() : number;
            }
            System.out.println("grab " + token + ": " + (number == null ? "no question waiting" : answer("c/order.rob?number=" + number, token).get("message").getAsString()));
        }

        /**
         * The user with that token sends this phone's user a message in the chat of the last order
         * the two share (its number in the message's remote extension); it arrives through the IM stand-in.
         */
        public Activity im(Activity screen, String token, String text) throws Exception {
            String me = com.netease.nimlib.sdk.NimCore.get().getAccount();
            com.netease.nimlib.sdk.msg.model.IMMessage message = null;
            for (String mark : new String[]{"", "1"}) {
                for (com.google.gson.JsonElement element : answer("c/order.goings?mark=" + mark, token).getAsJsonArray("data")) {
                    com.google.gson.JsonObject order = element.getAsJsonObject();
                    String tech = order.getAsJsonObject("skill_info").get("im_id").getAsString();
                    String owner = order.getAsJsonObject("user_info").get("im_id").getAsString();
                    if (me != null && (me.equals(tech) || me.equals(owner))) {
                        String from = me.equals(tech) ? owner : tech;
                        message = new com.netease.nimlib.sdk.msg.model.IMMessage(from, com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P,
                                com.netease.nimlib.sdk.msg.constant.MsgTypeEnum.text, from, System.currentTimeMillis());
                        com.netease.nim.uikit.vdo.RemoteExtensionUtil.setRemoteExtension(message, order.get("number").getAsString(), false, false);
                    }
                }
            }
            if (message == null) {
                System.out.println("no order shared with " + token);
                return screen;
            }
            System.out.println("im from " + token + ": " + text);
            message.setContent(text);
            com.netease.nimlib.sdk.NimCore.get().receive(message);
            settle(screen);
            return follow(screen);
        }

        /** Taps the newest notification in the status bar that opens something: its intent is sent, as the phone does. */
        public Activity notification(Activity screen) throws Exception {
            android.app.Notification newest = null;
            for (android.app.Notification shown : shadowOf((android.app.NotificationManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()) {
                newest = shown.contentIntent != null && (newest == null || shown.when >= newest.when) ? shown : newest;
            }
            if (newest == null) {
                System.out.println("no notification to tap");
                return screen;
            }
            System.out.println("tap notification: " + newest.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            newest.contentIntent.send();
            settle(screen);
            return follow(screen);
        }

        /** The server's answer to that call made as the user with that token. */
        private static com.google.gson.JsonObject answer(String call, String sid) throws java.io.IOException {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("fixer.api.url") + call).openConnection();
            connection.setRequestProperty("sid", sid);
            return com.google.gson.JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), "UTF-8")).getAsJsonObject();
        }

        /** The number of the order last asked with ask:, if any. */
        private String asked;

        /** Whether a screen of that class was opened in this session. */
        public boolean opened(Class<? extends Activity> type) {
            for (Activity activity : stack) {
                if (type.isInstance(activity)) {
                    return true;
                }
            }
            return false;
        }

        public Activity click(Activity screen, String idName) throws Exception {
            View view = find(screen, idName, View.class);
            if (view == null) {
                return screen;
            }
            System.out.println("tap " + idName);
            org.robolectric.shadows.ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(300)); // a person's taps are this far apart; the code drops faster ones (ClickFilter)
            view.performClick();
            settle(screen);
            return follow(screen);
        }

        /** Holds that view down while the phone's microphone hears the text (none: silence), then lets go. */
        public Activity say(Activity screen, String idName, String text) throws Exception {
            View view = find(screen, idName, View.class);
            if (view == null) {
                return screen;
            }
            System.out.println("say " + text + " holding " + idName);
            com.iflytek.cloud.SpeechRecognizer.hear(text);
            long down = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 0, 0, 0));
            settle(screen);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, 0, 0, 0));
            settle(screen);
            return follow(screen);
        }

        /**
         * The part of a frame the phone draws that moves things on: each shown view's scroll (a pager's or a
         * list's smooth scroll, a drawer sliding) takes its next step, as it does when drawn.
         */
        private static void frame(View view) {
            if (view.getVisibility() != View.VISIBLE) {
                return;
            }
            view.computeScroll();
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                frame(((ViewGroup) view).getChildAt(i));
            }
        }

        /** Touches that view DP dp along it (from its left, or from its top where it is taller than wide), then lets go. */
        public Activity touch(Activity screen, String idName, float dp) throws Exception {
            View view = find(screen, idName, View.class);
            if (view == null) {
                return screen;
            }
            System.out.println("touch " + idName + " at " + dp + "dp");
            float along = dp * view.getResources().getDisplayMetrics().density;
            boolean tall = view.getHeight() > view.getWidth();
            float x = tall ? view.getWidth() / 2f : along;
            float y = tall ? along : view.getHeight() / 2f;
            long down = android.os.SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
            settle(screen);
            return follow(screen);
        }

        /** Holds a finger on the middle of that view until the phone takes it as a long press, then lets go. */
        public Activity hold(Activity screen, String idName) throws Exception {
            View view = find(screen, idName, View.class);
            if (view == null) {
                return screen;
            }
            System.out.println("hold " + idName);
            long down = android.os.SystemClock.uptimeMillis();
            float x = view.getWidth() / 2f;
            float y = view.getHeight() / 2f;
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(android.view.ViewConfiguration.getLongPressTimeout() + 200, java.util.concurrent.TimeUnit.MILLISECONDS);
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(down, android.os.SystemClock.uptimeMillis(), android.view.MotionEvent.ACTION_UP, x, y, 0));
            settle(screen);
            return follow(screen);
        }

        /** The phone's network becomes none, wifi or mobile, and the phone tells the apps so (CONNECTIVITY_ACTION). */
        public Activity network(Activity screen, String kind) throws Exception {
            System.out.println("network " + kind);
            Application app = RuntimeEnvironment.getApplication();
            android.net.ConnectivityManager manager = (android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
            android.net.NetworkInfo[] infos = new android.net.NetworkInfo[2];
            for (int type : new int[]{android.net.ConnectivityManager.TYPE_MOBILE, android.net.ConnectivityManager.TYPE_WIFI}) {
                boolean on = kind.equals(type == android.net.ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile");
                infos[type] = org.robolectric.shadows.ShadowNetworkInfo.newInstance(on ? android.net.NetworkInfo.DetailedState.CONNECTED
                        : android.net.NetworkInfo.DetailedState.DISCONNECTED, type, 0, true, on ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
            }
            // the active network first: none forgets the others
            shadowOf(manager).setActiveNetworkInfo(kind.equals("none") ? null : infos[kind.equals("wifi") ? 1 : 0]);
            for (android.net.NetworkInfo info : infos) {
                shadowOf(manager).setNetworkInfo(info.getType(), info);
            }
            app.sendBroadcast(new Intent(android.net.ConnectivityManager.CONNECTIVITY_ACTION));
            settle(screen);
            return follow(screen);
        }

        /** The back key: it closes the dialog (or bottom sheet) shown topmost over the screen, else goes to the screen. */
        public void back(Activity screen) {
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && on(dialogs.get(i).getContext(), screen)) {
                    dialogs.get(i).onBackPressed();
                    return;
                }
            }
            screen.onBackPressed();
        }

        /**
         * Turns a wheel as a finger drags it until its entry N is chosen: a picker's wheel (N its value), or a
         * scrolling column (N its row, brought to the top), let go where it stops.
         */
        private Activity turn(Activity screen, String idName, View wheel, int position) throws Exception {
            System.out.println("turn " + idName + " to " + position);
            if (wheel instanceof android.widget.NumberPicker) {
                android.widget.NumberPicker picker = (android.widget.NumberPicker) wheel;
                for (int i = 0; i < 100000 && picker.getValue() != position && position <= picker.getMaxValue(); i++) {
                    picker.scrollBy(0, picker.getValue() < position ? -1 : 1);
                }
            } else {
                ViewGroup column = (ViewGroup) ((ViewGroup) wheel).getChildAt(0);
                if (position < column.getChildCount()) {
                    wheel.scrollTo(0, column.getChildAt(position).getTop());
                }
                long up = android.os.SystemClock.uptimeMillis();
                wheel.dispatchTouchEvent(android.view.MotionEvent.obtain(up, up, android.view.MotionEvent.ACTION_UP, 0, 0, 0));
            }
            settle(screen);
            return follow(screen);
        }

        /** Row K of a list as it is shown, or of a group of rows (the children of its innermost single child). */
        private static View row(View list, int k) {
            ViewGroup rows = list instanceof ViewGroup ? (ViewGroup) list : new android.widget.FrameLayout(list.getContext());
            while (!(rows instanceof AdapterView) && rows.getChildCount() == 1 && rows.getChildAt(0) instanceof ViewGroup) {
                rows = (ViewGroup) rows.getChildAt(0);
            }
            k -= rows instanceof AdapterView ? ((AdapterView<?>) rows).getFirstVisiblePosition() : 0;
            return k >= 0 && k < rows.getChildCount() ? rows.getChildAt(k) : null;
        }

        /** Sets the text of that field, as typing it would. */
        public Activity type(Activity screen, String idName, String text) throws Exception {
            TextView field = find(screen, idName, TextView.class);
            if (field == null) {
                return screen;
            }
            System.out.println("type " + idName + "=" + text);
            field.setText(text);
            settle(screen);
            return follow(screen);
        }

        /** Presses the keyboard's action key (search, done, ...) in that field. */
        public Activity enter(Activity screen, String idName) throws Exception {
            TextView field = find(screen, idName, TextView.class);
            if (field == null) {
                return screen;
            }
            System.out.println("enter " + idName);
            field.requestFocus(); // the finger in the field: the key goes to it
            field.onEditorAction(field.getImeOptions() & android.view.inputmethod.EditorInfo.IME_MASK_ACTION);
            settle(screen);
            return follow(screen);
        }

        /** Holds a finger on row N of that list (its long-press listener). */
        public Activity hold(Activity screen, String idName, int position) throws Exception {
            AdapterView<?> rows = find(screen, idName, AdapterView.class);
            if (rows == null || position >= rows.getCount() || rows.getOnItemLongClickListener() == null) {
                return screen;
            }
            System.out.println("hold " + idName + " row " + position);
            rows.getOnItemLongClickListener().onItemLongClick(rows, rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
            settle(screen);
            return follow(screen);
        }

        /** Taps row N of that list, grid or recycler (N as its item listener gets it). */
        public Activity item(Activity screen, String idName, int position) throws Exception {
            View list = find(screen, idName, View.class);
            if (list instanceof android.widget.NumberPicker || list instanceof android.widget.ScrollView) {
                return turn(screen, idName, list, position);
            }
            View row = null;
            android.support.v4.view.ViewPager pager = list instanceof android.support.v4.view.ViewPager ? (android.support.v4.view.ViewPager) list
                    : list instanceof ViewGroup && ((ViewGroup) list).getChildAt(0) instanceof android.support.v4.view.ViewPager
                    ? (android.support.v4.view.ViewPager) ((ViewGroup) list).getChildAt(0) : null;
            if (pager != null && pager.getAdapter() != null && position < pager.getAdapter().getCount()) {
                // a pager, or a banner that holds one: swiped to page N, which is tapped
                pager.setCurrentItem(position, false);
                settle(screen);
                for (int i = 0; i < pager.getChildCount(); i++) {
                    row = pager.getChildAt(i).getLeft() == pager.getScrollX() ? pager.getChildAt(i) : row;
                }
            } else if (list instanceof AdapterView && position < ((AdapterView<?>) list).getCount()) {
                AdapterView<?> rows = (AdapterView<?>) list;
                row = rows.getChildAt(position - rows.getFirstVisiblePosition());
                row = row != null ? row : rows.getAdapter().getView(position, null, rows);
            } else if (list instanceof RecyclerView) {
                RecyclerView rows = (RecyclerView) list;
                rows.scrollToPosition(position);
                int width = rows.getWidth() > 0 ? rows.getWidth() : rows.getRootView().getWidth();
                int height = rows.getHeight() > 0 ? rows.getHeight() : rows.getRootView().getHeight();
                rows.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                rows.layout(rows.getLeft(), rows.getTop(), rows.getLeft() + width, rows.getTop() + height);
                RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(position);
                row = holder == null ? null : holder.itemView;
            } else if (list instanceof android.view.ViewGroup && pager == null) {
                // a tab strip: the tabs are the children of its innermost single child
                android.view.ViewGroup tabs = (android.view.ViewGroup) list;
                while (tabs.getChildCount() == 1 && tabs.getChildAt(0) instanceof android.view.ViewGroup) {
                    tabs = (android.view.ViewGroup) tabs.getChildAt(0);
                }
                row = position < tabs.getChildCount() ? tabs.getChildAt(position) : null;
            }
            if (row == null) {
                if (list != null) {
                    System.out.println("no row " + position + " in '" + idName + "'");
                }
                return screen;
            }
            System.out.println("tap " + idName + " row " + position);
            if (list instanceof AdapterView) {
                ((AdapterView<?>) list).performItemClick(row, position, ((AdapterView<?>) list).getItemIdAtPosition(position));
            } else {
                row.performClick();
            }
            settle(screen);
            return follow(screen);
        }

        /**
         * Pulls the list with that id down (refresh) or, scrolled to its end, up (load more) inside the
         * pull-to-refresh view that holds it, as a finger would.
         */
        public Activity pull(Activity screen, String idName, boolean up) throws Exception {
            View list = find(screen, idName, View.class);
            if (list == null) {
                return screen;
            }
            System.out.println("pull " + idName + (up ? " up" : " down"));
            // to the end it is pulled from first
            int direction = up ? 1 : -1;
            for (int i = 0; i < 200 && list.canScrollVertically(direction); i++) {
                if (list instanceof android.widget.AbsListView) {
                    ((android.widget.AbsListView) list).scrollListBy(direction * list.getHeight() / 2);
                } else {
                    list.scrollBy(0, direction * list.getHeight() / 2);
                }
            }
            ViewGroup frame = (ViewGroup) list.getParent();
            long t = android.os.SystemClock.uptimeMillis();
            float x = frame.getWidth() / 2f;
            float y = frame.getHeight() / 2f;
            float dy = (up ? -1 : 1) * frame.getHeight() / 3f;
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x, y + dy, 0));
            frame.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
            settle(screen);
            return follow(screen);
        }

        /**
         * Swipes the pager with that id to page N (0 based), where a swipe ends (a tab's smooth scroll
         * moves only as frames are drawn, which the host does not do).
         */
        public Activity page(Activity screen, String idName, int position) throws Exception {
            android.support.v4.view.ViewPager pager = find(screen, idName, android.support.v4.view.ViewPager.class);
            if (pager == null) {
                return screen;
            }
            System.out.println("swipe " + idName + " to page " + position);
            pager.setCurrentItem(position, false);
            settle(screen);
            return follow(screen);
        }

        /** The view with that id, first in a dialog or popup shown over the screen, then on the screen. */
        private <T extends View> T find(Activity screen, String idName, Class<T> type) {
            if (idName.matches("\\w+(:\\d+)?\\.\\w+")) {
                // LIST.ID_NAME: the first view with that id inside LIST (e.g. the first row's button); LIST:K: in its row K
                String group = idName.substring(0, idName.indexOf('.'));
                View outer = find(screen, group.replaceAll(":\\d+$", ""), View.class);
                View list = outer == null || !group.contains(":") ? outer : row(outer, Integer.parseInt(group.substring(group.indexOf(':') + 1)));
                View view = list == null ? null : shown(list, screen.getResources().getIdentifier(idName.substring(idName.indexOf('.') + 1), "id", screen.getPackageName()));
                if (outer != null && !type.isInstance(view)) {
                    System.out.println("no view '" + idName + "' shown on " + screen.getClass().getSimpleName());
                }
                return type.isInstance(view) ? type.cast(view) : null;
            }
            int id = screen.getResources().getIdentifier(idName, "id", screen.getPackageName());
            for (View window : windows(screen)) {
                View view = id == 0 ? null : shown(window, id);
                if (type.isInstance(view)) {
                    return type.cast(view);
                }
            }
            System.out.println("no view '" + idName + "' shown on " + screen.getClass().getSimpleName());
            return null;
        }

        /**
         * The shown view with that id (a finger reaches no other) that shows most of itself on the screen (not a
         * pager's page beside it), else the first shown one; null when none is shown.
         */
        private static View shown(View root, int id) {
            View best = null;
            int most = -1;
            List<View> all = new ArrayList<>(List.of(root));
            for (int i = 0; i < all.size(); i++) {
                View view = all.get(i);
                android.graphics.Rect rect = new android.graphics.Rect();
                int area = view.getGlobalVisibleRect(rect) ? rect.width() * rect.height() : 0;
                if (view.getId() == id && view.isShown() && hasRoom(view) && area > most) {
                    best = view;
                    most = area;
                }
                for (int j = 0; view instanceof android.view.ViewGroup && j < ((android.view.ViewGroup) view).getChildCount(); j++) {
                    all.add(((android.view.ViewGroup) view).getChildAt(j));
                }
            }
            return best;
        }

        /** Whether the view and each view holding it have room on the screen (a view 0 px wide or tall shows nothing). */
        private static boolean hasRoom(View view) {
            for (View in = view; in != null; in = in.getParent() instanceof View ? (View) in.getParent() : null) {
                if (noRoom(in)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * A view 0 px wide or tall; a web view (Robolectric measures none, the host's web core shows its page) has
         * the room its layout gives it, that of the view holding it.
         */
        private static boolean noRoom(View view) {
            View sized = view instanceof android.webkit.WebView && view.getParent() instanceof View ? (View) view.getParent() : view;
            return sized.getWidth() == 0 || sized.getHeight() == 0;
        }

        /** The windows of the screen, topmost first: showing dialogs and the latest popup over it, then its own. */
        private List<View> windows(Activity screen) {
            List<View> windows = new ArrayList<>();
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && on(popup.getContentView().getContext(), screen)) {
                windows.add(popup.getContentView());
            }
            List<Dialog> dialogs = ShadowDialog.getShownDialogs();
            for (int i = dialogs.size() - 1; i >= 0; i--) {
                if (dialogs.get(i).isShowing() && on(dialogs.get(i).getContext(), screen)) {
                    windows.add(dialogs.get(i).getWindow().getDecorView());
                }
            }
            windows.add(screen.getWindow().getDecorView());
            return windows;
        }

        private static boolean on(Context context, Activity screen) {
            return context == screen || context instanceof ContextWrapper && on(((ContextWrapper) context).getBaseContext(), screen);
        }

        private Activity start(Intent intent) throws Exception {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // the screen below goes to the background, as on a phone
            Activity below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
            if (below != null && !below.isFinishing() && !stopped.contains(below)) {
                controllers.get(below).pause().stop();
                stopped.add(below);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            Activity activity = controller.get();
            controllers.put(activity, controller);
            stack.add(activity);
            settle(activity);
            return activity;
        }

        /**
         * Prints the screen and opens what it started; when it closed without starting one, the
         * screen below it comes back, as on a phone, with the answer it was asked for.
         */
        public Activity follow(Activity current) throws Exception {
            for (int step = 0; step < 12; step++) {
                print(current);
                Intent next = nextScreen();
                if (next != null) {
                    ShadowActivity.IntentForResult forResult = shadowOf(current).peekNextStartedActivityForResult();
                    Integer requestCode = null;
                    if (forResult != null && forResult.intent.filterEquals(next)) {
                        requestCode = shadowOf(current).getNextStartedActivityForResult().requestCode;
                    }
                    System.out.println("-> " + next.getComponent().getShortClassName());
                    current = start(next);
                    requestCodes.put(current, requestCode);
                    continue;
                }
                if (!current.isFinishing() || stack.size() < 2) {
                    return current;
                }
                Activity closed = stack.remove(stack.size() - 1);
                controllers.remove(closed).pause().stop().destroy();
                current = stack.get(stack.size() - 1);
                System.out.println("<- back to " + current.getClass().getSimpleName());
                Integer requestCode = requestCodes.get(closed);
                if (requestCode != null) {
                    shadowOf(current).callOnActivityResult(requestCode, shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
                }
                if (stopped.remove(current)) {
                    controllers.get(current).restart().resume();
                }
                settle(current);
            }
            return current;
        }

        /** The next screen started, passing over what starts none (a permission request). */
        private Intent nextScreen() {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (next.getComponent() != null) {
                    return next;
                }
            }
            return null;
        }

        /**
         * Lets real and looper time pass together (the app waits on timers, the network and posted
         * tasks) until the screen starts another one or closes, or for at most three seconds; it
         * stops sooner once the screen has shown the same thing for a while, no progress dialog is
         * up and no timer is due within those three seconds.
         */
        /** Requests the app has sent and not yet had answered (the server's answer is still to come). */
        private static int httpInFlight() {
            try {
                java.lang.reflect.Field field = com.vdolrm.lrmutils.OpenSourceUtils.net.http.okhttp.OkHttpClientManager.class.getDeclaredField("client");
                field.setAccessible(true);
                okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(null)).dispatcher();
                return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
            } catch (ReflectiveOperationException e) {
                return 0;
            }
        }

        public void settle(Activity activity) throws InterruptedException {
            long deadline = android.os.SystemClock.uptimeMillis() + 3000;
            String shown = null;
            int still = 0;
            for (int round = 0; round < 60; round++) {
                Thread.sleep(50);
                ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
                frame(activity.getWindow().getDecorView());
                answerPermissions(activity);
                Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
                if (started != null && started.getComponent() == null) {
                    shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                    if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(started.getAction())) {
                        System.out.println("-> outside the app: " + started);
                        outside.add(started);
                    }
                    answerPick(activity, started);
                } else if (started != null || activity.isFinishing()) {
                    return;
                }
                loadPages(activity.getWindow().getDecorView());
                List<String> lines = new ArrayList<>();
                collect(activity.getWindow().getDecorView(), lines);
                android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
                long next = shadowOf(android.os.Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
                boolean waiting = (dialog != null && dialog.isShowing()) || (next > 0 && next < deadline);
                still = !waiting && lines.toString().equals(shown) ? still + 1 : 0;
                shown = lines.toString();
                if (still >= 8) {
                    return;
                }
            }
        }

        /**
         * Delivers a push as the push service does: it shows a notification and tells the app's push
         * receiver that it arrived, with the URL in its extras. `{ordernum}` in the URL stands for the number of the
         * order last asked with ask:, else of an order asked just now (the asking user's id in two halves around the
         * time it was asked).
         */
        /** The phone is shaken: its accelerometer reports a strong jolt to the listening screen. */
        public Activity shake(Activity screen) throws Exception {
            System.out.println("shake");
            android.hardware.SensorManager sensors = (android.hardware.SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
            shadowOf(sensors).sendSensorEventToListeners(org.robolectric.shadows.SensorEventBuilder.newBuilder(
                    sensors.getDefaultSensor(android.hardware.Sensor.TYPE_ACCELEROMETER), new float[]{25f, 3f, 9.8f}).build());
            settle(screen);
            return follow(screen);
        }

        public Activity push(Activity screen, String url) throws Exception {
            String now = String.valueOf(System.currentTimeMillis() / 1000);
            url = url.replace("{ordernum}", asked != null ? asked : "0000000000000001" + "00000" + now.substring(0, 5) + "1" + "c000000000000000" + now.substring(5));
            System.out.println("push " + url);
            Application app = RuntimeEnvironment.getApplication();
            ((android.app.NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).notify(++pushes,
                    new android.app.Notification.Builder(app, "push").setSmallIcon(android.R.drawable.ic_dialog_info).setContentText(url).build());
            app.sendBroadcast(new Intent(cn.jpush.android.api.JPushInterface.ACTION_NOTIFICATION_RECEIVED)
                    .setPackage(app.getPackageName()).addCategory(app.getPackageName())
                    .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_NOTIFICATION_ID, pushes)
                    .putExtra(cn.jpush.android.api.JPushInterface.EXTRA_EXTRA, new org.json.JSONObject().put("url", url).toString()));
            settle(screen);
            return follow(screen);
        }

        /** The next picture the gallery hands back to a screen that asks to pick one (`pick:PATH`). */
        public void pick(String path) {
            System.out.println("gallery holds " + path);
            picture = new File(path).getAbsoluteFile();
        }

        /** A request to pick a picture is answered as a gallery app would: with the picture given, once. */
        private void answerPick(Activity activity, Intent asked) {
            if (picture == null || !(Intent.ACTION_GET_CONTENT.equals(asked.getAction()) || Intent.ACTION_PICK.equals(asked.getAction()))) {
                return;
            }
            ShadowActivity.IntentForResult forResult;
            while ((forResult = shadowOf(activity).getNextStartedActivityForResult()) != null) {
                if (forResult.intent.filterEquals(asked)) {
                    System.out.println("gallery gives " + picture);
                    shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
                    picture = null;
                    return;
                }
            }
        }

        private void answerPermissions(Activity activity) {
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            if (request == null || request == answered) {
                return;
            }
            answered = request;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            int[] granted = new int[request.requestedPermissions.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
        }

        private android.widget.Toast toast;

        private void print(Activity activity) {
            List<View> windows = windows(activity);
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finishing)" : ""));
            if (org.robolectric.shadows.ShadowToast.getLatestToast() != toast) {
                toast = org.robolectric.shadows.ShadowToast.getLatestToast();
                System.out.println("   toast: " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            }
            for (int i = windows.size() - 1; i >= 0; i--) {
                List<String> lines = new ArrayList<>();
                collect(windows.get(i), lines);
                if (i < windows.size() - 1) {
                    System.out.println("== shown over it:");
                }
                for (String line : lines) {
                    System.out.println("   " + line);
                }
            }
        }

        private void collect(View view, List<String> lines) {
            if (view.getVisibility() != View.VISIBLE || noRoom(view)) {
                return;
            }
            if (pages.containsKey(view)) {
                lines.addAll(pages.get(view).lines);
            }
            if (view instanceof TextView) {
                CharSequence text = ((TextView) view).getText();
                if (text != null && text.toString().trim().length() > 0) {
                    lines.add(text.toString().trim().replace('\n', ' '));
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), lines);
                }
            }
        }

        /** Ends the session as the phone closing the app would: the screens still open are destroyed, topmost first. */
        /** Closes the screens and lets the requests they sent be answered, so that no answer reaches the next session. */
        public void quiet() throws InterruptedException {
            close();
            for (int i = 0; i < 100 && httpInFlight() > 0; i++) {
                Thread.sleep(50);
            }
            try {
                ShadowLooper.idleMainLooper();
            } catch (RuntimeException e) {
                System.out.println("after closing: " + e);
            }
        }

        public void close() {
            for (int i = stack.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> controller = controllers.remove(stack.get(i));
                try {
                    if (controller != null && stopped.contains(stack.get(i))) {
                        controller.destroy();
                    } else if (controller != null) {
                        controller.pause().stop().destroy();
                    }
                } catch (RuntimeException e) {
                    System.out.println("closing " + stack.get(i).getClass().getSimpleName() + ": " + e);
                }
            }
            stack.clear();
        }

        /** A web page as the web core shows it: its texts, each link as "[N] text", and where each link goes. */
        private static class Page {
            final String url;
            final List<String> lines = new ArrayList<>();
            final List<String> links = new ArrayList<>();

            Page(String url) {
                this.url = url;
            }
        }

        private final Map<View, Page> pages = new HashMap<>();

        /**
         * The phone's web core: a page a web view was told to load is asked from the server
         * replacement (the code's example hosts resolve to it) with the cookies the app set for its
         * address; a web page it answers is shown (onPageFinished) and printed with the screen.
         */
        private void loadPages(View view) {
            if (view instanceof android.webkit.WebView) {
                android.webkit.WebView web = (android.webkit.WebView) view;
                String url = shadowOf(web).getLastLoadedUrl();
                Page shown = pages.get(web);
                if (url == null && shadowOf(web).getLastLoadDataWithBaseURL() != null) {
                    // rich text handed to the web view itself (loadDataWithBaseURL) is shown as it is
                    String html = shadowOf(web).getLastLoadDataWithBaseURL().data;
                    if (shown == null || !("data:" + html.hashCode()).equals(shown.url)) {
                        pages.put(web, parse("data:" + html.hashCode(), html));
                        if (shadowOf(web).getWebViewClient() != null) {
                            shadowOf(web).getWebViewClient().onPageFinished(web, null);
                        }
                    }
                } else if (url != null && !url.startsWith("javascript:") && (shown == null || !url.equals(shown.url))) {
                    Page page = fetch(url);
                    pages.put(web, page != null ? page : new Page(url));
                    if (page != null && shadowOf(web).getWebViewClient() != null) {
                        shadowOf(web).getWebViewClient().onPageFinished(web, url);
                    }
                }
            }
            for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
                loadPages(((ViewGroup) view).getChildAt(i));
            }
        }

        private Page fetch(String url) {
            try {
                java.net.URI uri = java.net.URI.create(url);
                String server = System.getProperty("fixer.api.url");
                if (uri.getHost() == null || !(uri.getHost().endsWith(".example") || url.startsWith(server))) {
                    return null;
                }
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server
                        + uri.getRawPath().substring(1) + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery())).openConnection();
                String cookies = android.webkit.CookieManager.getInstance().getCookie(url);
                if (cookies != null) {
                    connection.setRequestProperty("Cookie", cookies);
                }
                if (!String.valueOf(connection.getContentType()).startsWith("text/html")) {
                    return null;
                }
                return parse(url, new String(connection.getInputStream().readAllBytes(), java.nio.charset.StandardCharsets.UTF_8));
            } catch (java.io.IOException | IllegalArgumentException e) {
                return null;
            }
        }

        private static Page parse(String url, String html) {
            Page page = new Page(url);
            for (String block : html.replaceAll("(?s).*<body>|</body>.*", "").split("</(h1|p|li|div)>|<br>")) {
                java.util.regex.Matcher link = java.util.regex.Pattern.compile("<a href=\"([^\"]*)\">").matcher(block);
                StringBuffer text = new StringBuffer();
                while (link.find()) {
                    page.links.add(link.group(1));
                    link.appendReplacement(text, "[" + (page.links.size() - 1) + "] ");
                }
                link.appendTail(text);
                String line = text.toString().replaceAll("<[^>]*>", "").trim();
                if (!line.isEmpty()) {
                    page.lines.add(line);
                }
            }
            return page;
        }

        /**
         * Taps link N of the page shown on the screen: a page link goes to the web view's client (the
         * app may take it) and otherwise loads; a `javascript:BRIDGE.METHOD('a', ['b'])` link calls
         * that bridge the app added, on the web core's own thread.
         */
        public Activity link(Activity screen, int n) throws Exception {
            for (Map.Entry<View, Page> shown : pages.entrySet()) {
                if (!(shown.getKey().isShown() && on(shown.getKey().getContext(), screen) && n < shown.getValue().links.size())) {
                    continue;
                }
                android.webkit.WebView web = (android.webkit.WebView) shown.getKey();
                String href = shown.getValue().links.get(n);
                System.out.println("tap link " + n + " " + href);
                if (href.startsWith("javascript:")) {
                    callBridge(web, href.substring(11));
                } else if (shadowOf(web).getWebViewClient() == null || !shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, href)) {
                    web.loadUrl(href);
                }
                settle(screen);
                return follow(screen);
            }
            System.out.println("no link " + n + " on " + screen.getClass().getSimpleName());
            return screen;
        }

        /** The texts of the page the web core shows in that web view (none while it shows none). */
        public List<String> page(View web) {
            return pages.containsKey(web) ? pages.get(web).lines : new ArrayList<>();
        }

        private void callBridge(android.webkit.WebView web, String script) throws Exception {
            java.util.regex.Matcher call = java.util.regex.Pattern.compile("(\\w+)\\.(\\w+)\\((.*)\\)").matcher(script);
            Object bridge = call.matches() ? shadowOf(web).getJavascriptInterface(call.group(1)) : null;
            if (bridge == null) {
                System.out.println("no bridge for " + script);
                return;
            }
            List<Object> args = new ArrayList<>();
            java.util.regex.Matcher arg = java.util.regex.Pattern.compile("\\[([^\\]]*)\\]|'([^']*)'").matcher(call.group(3));
            while (arg.find()) {
                if (arg.group(1) == null) {
                    args.add(arg.group(2));
                    continue;
                }
                List<String> items = new ArrayList<>();
                java.util.regex.Matcher item = java.util.regex.Pattern.compile("'([^']*)'").matcher(arg.group(1));
                while (item.find()) {
                    items.add(item.group(1));
                }
                args.add(items.toArray(new String[0]));
            }
            for (java.lang.reflect.Method method : bridge.getClass().getMethods()) {
                if (method.getName().equals(call.group(2)) && method.getParameterCount() == args.size()
                        && method.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    method.setAccessible(true);
                    Thread core = new Thread(() -> {
                        try {
                            method.invoke(bridge, args.toArray());
                        } catch (ReflectiveOperationException e) {
                            e.printStackTrace();
                        }
                    });
                    core.start();
                    core.join();
                }
            }
        }

        public void shot(Activity activity) throws Exception {
            View root = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
            // a first frame, as the phone has shown it: views that load what they show when first drawn start here
            root.draw(new Canvas(bitmap));
            settle(activity);
            root.draw(new Canvas(bitmap));
            File file = new File("target", "screen-" + (++shots) + "-" + activity.getClass().getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + file);
        }
    }
}
