/*
 * Abstract base for the support screens. It wraps the context passed to attach and stores the
 * first application context it sees in ContextHolder. When isInFlowStack() returns true, it adds
 * this fragment's class name to the parent SupportFragment's active list in f() and removes it in
 * g(). Subclasses share its title setting, clipboard copy and exit animation. The static
 * cacheChildManager flag makes every instance store and reuse one result of o() instead of calling
 * it each time. While that flag is set, a stored value is written back into Fragment's field D by
 * reflection on each attach.
 */
package com.helpshift.support.fragments;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.m;
import android.support.v7.app.a_2;
import android.support.v7.app.c;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Toast;

import com.helpshift.R;
import com.helpshift.model.info.SettingsProvider;
import com.helpshift.support.util.FragmentUtil;
import com.helpshift.util.ContextHolder;
import com.helpshift.util.ContextUtil;
import com.helpshift.util.Logger;
import com.helpshift.views.ToastHelper;

import java.lang.reflect.Field;

public abstract class BaseSupportFragment extends Fragment {

    private static final String logTag = SupportFragment.class.getSimpleName();
    /**
     * Static, so it is shared by all instances; no shown code sets it back to false once the catch
     * in a(Context) sets it.
     */
    private static boolean cacheChildManager = false;

    protected boolean changingConfigurations;
    protected String fragmentName = getClass().getName();
    /**
     * Holds the first o() result while cacheChildManager is true; it stays null until
     * getChildManager() is called in that mode.
     */
    private m childManager;
    /**
     * Read from the is_screen_large resource on each attach; FaqFlowFragment uses it to decide
     * whether to manage the select-question placeholder.
     */
    boolean isLargeScreen;

    /**
     * Without caching, every call goes to o(); with caching, the first call stores the result and
     * later calls return that same object.
     */
    public final m getChildManager() {
        if (cacheChildManager) {
            if (childManager == null) {
                childManager = o();
            }
            return childManager;
        }
        return o();
    }

    @Override
    public final Context k() {
        // Falls back to the context held in ContextHolder when the superclass returns null, so
        // copyToClipboard gets a usable Context once ContextHolder has been set.
        Context context = super.k();
        if (context != null) {
            return context;
        } else {
            return ContextHolder.getContext();
        }
    }

    @Override
    public void a(Context context) {

        // The superclass receives the wrapped context, while the ContextHolder fallback below
        // stores the application context of the unwrapped one.
        super.a(ContextUtil.wrapContext(context));

        try {
            M = true;
        } catch (Exception e) {
            // On failure, fall back to caching the child fragment manager.
            cacheChildManager = true;

        }


        // Only an attach that finds the holder empty sets it, so later fragments never overwrite
        // the shared context.
        if (ContextHolder.getContext() == null) {
            ContextHolder.setContext(context.getApplicationContext());
        }

        isLargeScreen = n().getBoolean(R.bool.is_screen_large);

        // Reflection failures are only logged, leaving the field as the superclass set it.
        if (cacheChildManager && childManager != null) {
            // Put the cached child fragment manager back into the fragment
            try {
                Field field = Fragment.class.getDeclaredField("D");
                field.setAccessible(true);
                field.set(this, childManager);
            } catch (NoSuchFieldException e) {
                Logger.log(logTag, "NoSuchFieldException", e, null);
            } catch (IllegalAccessException e) {
                Logger.log(logTag, "IllegalAccessException", e, null);
            }
        }
    }

    @Override
    public void f() {
        super.f();
        if (isInFlowStack()) {
            SupportFragment supportFragment = FragmentUtil
                    .getSupportFragment(this);
            if (supportFragment != null) {
                supportFragment.activeFragmentNames.add(fragmentName);
                supportFragment.onActiveFragmentsChanged();
            }
        }
    }

    @Override
    public void A() {
        // Captured before super.A() runs; subclasses read it in their f() and g() to skip
        // analytics during configuration changes.
        changingConfigurations = findRootActivity(this).isChangingConfigurations();
        super.A();
    }

    public static Activity findRootActivity(Fragment fragment) {
        if (fragment == null) {
            return null;
        }
        // Walks up through G until it is null, then asks the outermost fragment for l(); a null
        // fragment yields null.
        while (fragment.G != null) {
            fragment = fragment.G;
        }
        return fragment.l();
    }

    /**
     * Sets the title for the actionbar in flow
     */
    public final void setActionBarTitle(String title) {
        SupportFragment supportFragment = FragmentUtil.getSupportFragment(this);
        if (supportFragment != null) {
            // A toolbar owned by the SupportFragment takes priority; otherwise the host activity
            // is cast to c and the a_2 it yields receives the title when it is not null.
            if (supportFragment.toolbar != null) {
                supportFragment.toolbar.setTitle(title);
            } else {
                a_2 actionBar = ((c) SupportFragment.getHostActivity(supportFragment)).e().a();
                if (actionBar != null) {
                    actionBar.a(title);
                }
            }
        }
    }

    @Override
    public void g() {
        if (isInFlowStack()) {
            SupportFragment supportFragment = FragmentUtil
                    .getSupportFragment(this);
            if (supportFragment != null) {
                // Removed before super.g() runs, the reverse of f(), which adds after super.f();
                // unlike f(), no onActiveFragmentsChanged() call follows.
                supportFragment.activeFragmentNames.remove(fragmentName);
            }
        }
        super.g();
    }

    protected final void copyToClipboard(String data) {
        ClipboardManager clipboard = (ClipboardManager) k().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copy Text", data);
        clipboard.setPrimaryClip(clip);
        ToastHelper.makeText(k(), a(R.string.hs__copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final Animation a(int transit, boolean enter, int nextAnim) {
        // When animations are enabled, an exiting fragment with v_2 false gets an AlphaAnimation
        // from 1.0 to 1.0, which keeps it fully visible for hs_animation_duration instead of using
        // the default exit; every other case defers to the superclass.
        if (!SettingsProvider.instance.appSettings.disableAnimations && !enter && !v_2) {
            Animation anim = new AlphaAnimation(1.0f, 1.0f);
            anim.setDuration(n().getInteger(R.integer.hs_animation_duration));
            return anim;
        }
        return super.a(transit, enter, nextAnim);
    }

    /**
     * Returning true makes f() and g() register and unregister this fragment's class name with the
     * parent SupportFragment.
     */
    public abstract boolean isInFlowStack();
}
