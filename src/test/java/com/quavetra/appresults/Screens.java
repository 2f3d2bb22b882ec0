package com.quavetra.appresults;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.quavetra.appresults.Tools.AdControl;
import com.quavetra.appresults.Tools.Message;
import com.quavetra.appresults.Tools.ToAppCompatAndroid;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import cn.pedant.SweetAlert.SweetAlertDialog;
import resultsapi.ResultsServer;

/**
 * Opens the app's screens as Android does. ToAppCompatAndroid.Open refuses this package, so each
 * screen's create throws there; the screen then carries on behind the check, running the steps
 * that its onCreate runs after it, in the same order.
 */
final class Screens {

    /** The results replacement, on the tests' own data file unless a test serves another. */
    static final class Api extends ExternalResource {
        static final Path DRAWS = Path.of("src/test/resources/draws.txt");
        private ResultsServer server;

        @Override
        protected void before() throws Throwable {
            serve(DRAWS);
        }

        @Override
        protected void after() {
            stop();
        }

        void serve(Path data) throws Exception {
            stop();
            server = ResultsServer.start(data);
        }

        void stop() {
            if (server != null) {
                server.stop();
                server = null;
            }
        }
    }

    /** Creates the screen and asserts that the package check, and nothing else, stopped it. */
    static <T extends AppCompatActivity> ActivityController<T> refused(Class<T> screen, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent);
        try {
            controller.create();
            fail("the package check let " + screen.getSimpleName() + " start");
        } catch (RuntimeException e) {
            Throwable cause = e;
            while (cause.getCause() != null && !thrownByCheck(cause)) {
                cause = cause.getCause();
            }
            assertTrue("not refused by the check: " + e, thrownByCheck(cause));
        }
        return controller;
    }

    private static boolean thrownByCheck(Throwable e) {
        StackTraceElement top = e.getStackTrace()[0];
        return top.getClassName().equals(ToAppCompatAndroid.class.getName()) && top.getMethodName().equals("Open");
    }

    /** The main screen behind the check, once its latest draws have been answered. */
    static MainActivity main() throws Exception {
        ActivityController<MainActivity> controller = refused(MainActivity.class, null);
        MainActivity main = controller.get();
        call(main, "setTextViews");
        main.template = main.findViewById(R.id.my_template);
        AdControl.setNative(main.template);
        AdControl.setInterstitiel(main.ad_layout, main.layout_container);
        call(main, "callAPI");
        SweetAlertDialog loading = Message.sweetAlertDialog;
        controller.start().resume().visible();
        awaitAnswer(loading);
        return main;
    }

    /** A past-drawings or payout screen that the main screen started, behind the check. */
    static AppCompatActivity open(Intent intent, String title) throws Exception {
        Class<? extends AppCompatActivity> screen =
                Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        ActivityController<? extends AppCompatActivity> controller = refused(screen, intent);
        AppCompatActivity activity = controller.get();
        activity.setTitle(title);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        SweetAlertDialog loading = null;
        for (Field field : screen.getDeclaredFields()) {
            field.setAccessible(true);
            if (field.getType() == List.class) {
                field.set(activity, new ArrayList<>());
            } else if (field.getType() == RecyclerView.class) {
                RecyclerView recyclerView = activity.findViewById(R.id.rv);
                field.set(activity, recyclerView);
                recyclerView.setHasFixedSize(true);
                recyclerView.setLayoutManager(new LinearLayoutManager(activity));
            }
        }
        if (activity.findViewById(R.id.rv) != null) {
            call(activity, "callAPI");
            loading = Message.sweetAlertDialog;
        }
        controller.start().resume().visible();
        if (loading != null) {
            awaitAnswer(loading);
        }
        return activity;
    }

    /** What the main screen's handler of this name started, through an interstitial or not. */
    static Intent navigate(MainActivity main, String handler) throws Exception {
        MainActivity.class.getMethod(handler, View.class).invoke(main, (Object) null);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(main).getNextStartedActivity();
    }

    /** Idles the main looper until the screen's loading dialog is closed. */
    static void awaitAnswer(SweetAlertDialog loading) throws InterruptedException {
        long end = System.currentTimeMillis() + 20_000;
        while (loading.isShowing()) {
            assertTrue("no answer within 20 s", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of every TextView under this view, in layout order, space-separated. */
    static String texts(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(texts(group.getChildAt(i))).append(' ');
            }
        }
        return texts.toString().trim().replaceAll(" +", " ");
    }

    static void call(Object target, String method) throws Exception {
        Method m = target.getClass().getDeclaredMethod(method);
        m.setAccessible(true);
        m.invoke(target);
    }
}
