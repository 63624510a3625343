package android.support.v4.app;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

/** Stand-in for the support library's Fragment: each callback calls its hook, which calls super. */
public class Fragment extends android.app.Fragment {
    // The arguments, the parent, isRemoving(), the retain-instance flag and the child manager.
    public Bundle q_2;
    public Fragment G;
    public boolean v_2;
    public boolean M;
    m D;

    public Context k() { return getContext(); }

    public final android.app.Activity l() { return getActivity(); }

    public final android.content.res.Resources n() { return getResources(); }

    public final String a(int resId) { return getString(resId); }

    public final m o() {
        D = new m(getChildFragmentManager());
        return D;
    }

    public final void f(Bundle args) { setArguments(args); }

    /**
     * The arguments and the parent are copied only here, so a setArguments call after attach never
     * reaches q_2. In the support library the arguments field is what setArguments writes.
     */
    @Override
    public final void onAttach(Context context) {
        q_2 = getArguments();
        G = (Fragment) getParentFragment();
        a(context);
        setRetainInstance(M);
    }

    public void a(Context context) { super.onAttach(context); }

    @Override
    public final void onCreate(Bundle savedInstanceState) { a(savedInstanceState); }

    public void a(Bundle savedInstanceState) { super.onCreate(savedInstanceState); }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return a(inflater, container, savedInstanceState); }

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) { return super.onCreateView(inflater, container, savedInstanceState); }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) { a(view, savedInstanceState); }

    public void a(View view, Bundle savedInstanceState) { super.onViewCreated(view, savedInstanceState); }

    @Override
    public final void onViewStateRestored(Bundle savedInstanceState) { i(savedInstanceState); }

    public void i(Bundle savedInstanceState) { super.onViewStateRestored(savedInstanceState); }

    @Override
    public final void onStart() { f(); }

    public void f() { super.onStart(); }

    @Override
    public final void onResume() { z(); }

    public void z() { super.onResume(); }

    @Override
    public final void onPause() { A(); }

    public void A() { super.onPause(); }

    @Override
    public final void onSaveInstanceState(Bundle outState) { e(outState); }

    public void e(Bundle outState) { super.onSaveInstanceState(outState); }

    @Override
    public final void onStop() { g(); }

    public void g() { super.onStop(); }

    @Override
    public final void onDestroyView() { B(); }

    public void B() { super.onDestroyView(); }

    /**
     * The support library plays the Animation from onCreateAnimation on the fragment's view; here
     * only its duration survives, as a single-value ValueAnimator.
     */
    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        v_2 = isRemoving();
        Animation animation = a(transit, enter, nextAnim);
        return animation == null ? null : ValueAnimator.ofFloat(1f).setDuration(animation.getDuration());
    }

    public Animation a(int transit, boolean enter, int nextAnim) { return null; }
}
