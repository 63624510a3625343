/*
 * Drives SupportActivity through Robolectric to check the support screens end to end: which screen
 * a launch opens, what a tapped row starts, titles, analytics, the back stack and teardown. The
 * helpers store the flow list in FlowListStore, pass support_mode and flow_title as intent extras,
 * and look up screens through the support fragment's child manager. screen() idles the main looper
 * first because fragment commits are asynchronous, so each lookup after an action sees the
 * committed result. Static state (FlowListStore, the shared analytics list, SettingsProvider)
 * outlives each test, so tests that depend on it reset it themselves.
 */
package com.helpshift.support.fragments;

import android.app.Fragment;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.*;
import android.widget.*;

import com.helpshift.R;
import com.helpshift.model.info.SettingsProvider;
import com.helpshift.support.SupportActivity;
import com.helpshift.support.faqs.FaqListFragment;
import com.helpshift.support.flows.*;
import com.helpshift.util.ContextHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static com.helpshift.analytics.AnalyticsEventType.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

@RunWith(RobolectricTestRunner.class)
public class SupportActivityTest {
    private ActivityController<SupportActivity> controller;

    /**
     * The items are stored before the activity exists, because SupportFragment reads FlowListStore
     * when it is first created. Each call replaces controller, so the helpers that follow use the
     * newest activity.
     */
    private ActivityController<SupportActivity> build(int supportMode, String flowTitle, FormItem... items) {
        FlowListStore.setFlowList(Arrays.asList(items));
        Intent intent = new Intent().putExtra("support_mode", supportMode).putExtra("flow_title", flowTitle);
        controller = Robolectric.buildActivity(SupportActivity.class, intent);
        return controller;
    }

    /**
     * setup takes the activity through create, start and resume until it is visible.
     */
    private void open(int supportMode, String flowTitle, FormItem... items) {
        build(supportMode, flowTitle, items).setup();
    }

    private SupportFragment supportFragment() {
        // SupportActivity added the support fragment to android.R.id.content in the activity's
        // framework fragment manager, so it is looked up there.
        return (SupportFragment) controller.get().getFragmentManager().findFragmentById(android.R.id.content);
    }

    private Fragment screen() {
        shadowOf(getMainLooper()).idle();
        return supportFragment().getChildFragmentManager().findFragmentById(R.id.support_fragment_container);
    }

    /**
     * Looks one level deeper, into a container inside the current screen, such as the FAQ flow's
     * list container.
     */
    private Fragment child(int containerId) {
        return screen().getChildFragmentManager().findFragmentById(containerId);
    }

    /**
     * This RecyclerView adds every row as a direct child, so child n is always row n.
     */
    private View row(int index) {
        return ((ViewGroup) screen().getView().findViewById(R.id.flow_list)).getChildAt(index);
    }

    private String title() {
        // Called only for its looper idle, so that any pending resume has already set the title.
        screen();
        return controller.get().getActionBar().getTitle().toString();
    }

    private void back() {
        // popBackStackImmediate runs synchronously, so the previous screen is back when the call
        // returns.
        supportFragment().getChildFragmentManager().popBackStackImmediate();
    }

    @Test
    public void dynamicFormListsItsItemsUnderItsTitle() {
        // Checks three rows in order, the middle one labeled Chat, under the title given in
        // flow_title.
        open(4, "Help", new FaqsItem("FAQs"), new ConversationItem("Chat"), new FaqsItem("More"));
        assertEquals(3, ((ViewGroup) row(0).getParent()).getChildCount());
        assertEquals("Chat", ((TextView) row(1)).getText().toString());
        assertEquals("Help", title());
        // Opening with a null title and no items falls back to the Help Center title.
        open(4, null);
        assertEquals("Help Center", title());
    }

    @Test
    public void tappedItemOpensItsScreen() {
        // Each FAQ row must open the FAQ flow with its own mode and id, and is then popped. The
        // nested row opens a second form titled More, whose only row opens a conversation titled
        // Chat.
        open(4, "Help", new FaqsItem("FAQs"), new FaqSectionItem("Section", "s1"),
                new SingleFaqItem("Question", "q1"), new NestedFormItem("More", Arrays.asList(new ConversationItem("Chat"))));
        // Example: FaqsItem puts support_mode 0 and the flow's list container starts with
        // FaqListFragment. The default of -1 would reveal a missing key.
        assertEquals(0, tapFaqFlow(0, FaqListFragment.class).getInt("support_mode", -1));
        assertEquals("s1", tapFaqFlow(1, FaqSectionFragment.class).getString("sectionPublishId"));
        assertEquals("q1", tapFaqFlow(2, SingleQuestionFragment.class).getString("questionPublishId"));
        // Row 3 is the NestedFormItem; its new form has a single row, Chat, at index 0.
        row(3).performClick();
        assertEquals("More", title());
        row(0).performClick();
        assertTrue(screen() instanceof ConversationFragment);
        assertEquals("Chat", title());
    }

    /**
     * Taps a row, keeps the arguments of the screen it opened, checks the first screen in that
     * screen's list container, then pops back so the next row can be tapped on the first form.
     */
    private Bundle tapFaqFlow(int index, Class<?> firstScreen) {
        row(index).performClick();
        var arguments = screen().getArguments();
        assertEquals(firstScreen, child(R.id.list_fragment_container).getClass());
        back();
        return arguments;
    }

    @Test
    public void dynamicFormAnalyticsSkipItemTapsAndConfigurationChanges() {
        // The list is shared by the whole process, so it is cleared to drop events from earlier
        // tests.
        var events = ContextHolder.getCoreApi().getAnalyticsManager().events;
        events.clear();
        open(4, "Help", new ConversationItem("Chat"));
        // Recreating the activity and opening then leaving a conversation must not add events:
        // only one DYNAMIC_FORM_OPEN is expected before destroy.
        controller.recreate();
        row(0).performClick();
        assertTrue(screen() instanceof ConversationFragment);
        back();
        assertEquals(Arrays.asList(DYNAMIC_FORM_OPEN), events);
        // Only destroying the activity adds the single DYNAMIC_FORM_CLOSE.
        controller.pause().stop().destroy();
        assertEquals(Arrays.asList(DYNAMIC_FORM_OPEN, DYNAMIC_FORM_CLOSE), events);
    }

    @Test
    public void faqFlowStartsItsFirstScreenOnceBySupportMode() {
        // Mode 2 reaches the first FAQ screen, whose arguments carry the same support_mode.
        open(2, null);
        assertEquals(2, child(R.id.list_fragment_container).getArguments().getInt("support_mode"));
        // Mode 3 opens a single question first and marks the navigation state as a single-question
        // flow.
        open(3, null);
        assertTrue(child(R.id.list_fragment_container) instanceof SingleQuestionFragment);
        assertTrue(supportFragment().navigationState.isSingleQuestionFlow);
        // The store is cleared before recreation, yet afterwards it must hold the one Chat item
        // again. The FAQ list is restored with one back stack entry, not started a second time.
        open(0, null, new ConversationItem("Chat"));
        FlowListStore.setFlowList(null);
        controller.recreate();
        assertTrue(child(R.id.list_fragment_container) instanceof FaqListFragment);
        assertEquals(1, screen().getChildFragmentManager().getBackStackEntryCount());
        assertEquals(1, FlowListStore.getFlowList().size());
        // On a normal-size screen the details placeholder stays gone.
        assertEquals(View.GONE, screen().getView().findViewById(R.id.select_question_view).getVisibility());
    }

    @Test
    @Config(qualifiers = "large")
    public void faqFlowShowsTheDetailsPlaceholderOnLargeScreens() {
        // The large qualifier makes is_screen_large true, so the single question goes into its own
        // container and the placeholder is shown.
        open(3, null);
        var faqFlow = (FaqFlowFragment) screen();
        var placeholder = faqFlow.getView().findViewById(R.id.select_question_view);
        var divider = faqFlow.getView().findViewById(R.id.vertical_divider);
        assertTrue(child(R.id.single_question_container) instanceof SingleQuestionFragment);
        assertEquals(View.VISIBLE, placeholder.getVisibility());
        // commitNow adds a details screen synchronously, so updateDetailsVisibility sees it at
        // once and hides the placeholder.
        faqFlow.getChildFragmentManager().beginTransaction().add(R.id.details_fragment_container, new FaqSectionFragment()).commitNow();
        faqFlow.updateDetailsVisibility();
        assertEquals(View.GONE, placeholder.getVisibility());
        faqFlow.setDividerVisible(true);
        assertEquals(View.VISIBLE, divider.getVisibility());
        faqFlow.setDividerVisible(false);
        assertEquals(View.GONE, divider.getVisibility());
    }

    @Test
    public void faqFlowTeardownDropsItsControllerAndDetachesSearchListeners() {
        open(0, null);
        Object before = ((FaqFlowFragment) screen()).getController();
        var supportFragment = supportFragment();
        // The search widgets are set by hand, each with a listener attached, so the test can see
        // whether tearing the screen down on recreate detaches them.
        supportFragment.searchMenuReady = true;
        supportFragment.searchMenuItem = new RoboMenuItem();
        supportFragment.searchView = new SearchView(controller.get());
        var listener = new Listener();
        supportFragment.searchMenuItem.setOnActionExpandListener(listener);
        supportFragment.searchView.setOnQueryTextListener(listener);
        controller.recreate();
        // After recreation the new FAQ flow screen must hold a different controller object.
        assertNotSame(before, ((FaqFlowFragment) screen()).getController());
        // Reads the listener fields by reflection; null means the listener was detached.
        assertNull(getField(supportFragment.searchMenuItem, "actionExpandListener"));
        assertNull(getField(supportFragment.searchView, "mOnQueryChangeListener"));
    }

    /**
     * Answers true to every callback; only whether it is still attached matters.
     */
    private static class Listener implements MenuItem.OnActionExpandListener, SearchView.OnQueryTextListener {
        public boolean onMenuItemActionExpand(MenuItem item) { return true; }

        public boolean onMenuItemActionCollapse(MenuItem item) { return true; }

        public boolean onQueryTextSubmit(String query) { return true; }

        public boolean onQueryTextChange(String newText) { return true; }
    }

    @Test
    public void flowFragmentsAreTrackedWhileStarted() {
        open(4, "Help", new ConversationItem("Chat"));
        var names = supportFragment().activeFragmentNames;
        // Only the started dynamic form is tracked at first. After the tap only the conversation
        // remains, so a screen leaves the list once it is replaced.
        assertEquals(Arrays.asList(DynamicFormFragment.class.getName()), names);
        row(0).performClick();
        screen();
        assertEquals(Arrays.asList(ConversationFragment.class.getName()), names);
        // Opening the FAQ flow gives a new support fragment whose tracked list stays empty.
        open(0, null);
        assertTrue(supportFragment().activeFragmentNames.isEmpty());
    }

    @Test
    public void titleGoesToTheToolbarWithoutAnActionBar() {
        // The theme is set before setup, so the window has no action bar when SupportFragment
        // checks for one.
        build(4, "Help").get().setTheme(android.R.style.Theme_Material_NoActionBar);
        controller.setup();
        var toolbar = supportFragment().toolbar;
        // Idles so that the resumed form has already set the title on the toolbar.
        screen();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertEquals("Help", toolbar.getTitle());
    }

    @Test
    public void copyToClipboardShowsAToast() {
        // The text must reach the system clipboard, and a confirmation toast must be shown.
        open(4, "Help");
        ((BaseSupportFragment) screen()).copyToClipboard("text");
        var clipboard = controller.get().getSystemService(ClipboardManager.class);
        assertEquals("text", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied to clipboard", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leavingWithoutBeingRemovedStaysVisible() {
        open(4, "Help");
        var form = (BaseSupportFragment) screen();
        // Example: an exit (enter false) while not being removed gives a 300 ms animation. An
        // entry, disabled animations, or v_2 set each give null.
        assertEquals(300, form.a(0, false, 0).getDuration());
        assertNull(form.a(0, true, 0));
        SettingsProvider.instance.appSettings.disableAnimations = true;
        assertNull(form.a(0, false, 0));
        // Reset, because the setting is shared and later tests expect animations to be on.
        SettingsProvider.instance.appSettings.disableAnimations = false;
        // onCreateAnimator in the Fragment base sets v_2 from isRemoving() before it calls a(...),
        // so setting it by hand imitates a removal.
        form.v_2 = true;
        assertNull(form.a(0, false, 0));
    }

    @Test
    public void contextFallsBackToTheHolderSeededOnFirstAttach() {
        // Cleared first, so the assertion shows that the first attach fills it with the
        // application context.
        ContextHolder.setContext(null);
        open(4, "Help");
        assertSame(controller.get().getApplicationContext(), ContextHolder.getContext());
        // A fragment that was never attached has no context of its own, yet k() is expected to
        // return the holder's context.
        assertSame(ContextHolder.getContext(), new DynamicFormFragment().k());
        var form = (BaseSupportFragment) screen();
        // findRootActivity must reach the hosting activity and return null for a null fragment.
        assertSame(controller.get(), BaseSupportFragment.findRootActivity(form));
        assertNull(BaseSupportFragment.findRootActivity(null));
    }
}
