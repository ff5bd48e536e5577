package com.obbedor.aiwnzs;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obbedor.aiwnzs.databinding.FragmentMine6BindingImpl;
import com.obbedor.aiwnzs.databinding.FragmentMineBindingImpl;
import com.obbedor.aiwnzs.databinding.ListitemPermissionBinding;
import com.obbedor.aiwnzs.databinding.ListitemPermissionBindingImpl;
import com.obbedor.aiwnzs.ui.AiImgActivity;
import com.obbedor.aiwnzs.ui.AiLoverActivity;
import com.obbedor.aiwnzs.ui.TextImgActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The app's screens and bindings.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * The tabs and the pager pages must follow this order.
     */
    private static final String[] TABS = {"全部分类", "氛围感", "高级感", "清冷感", "清纯", "古风"};

    @BeforeClass
    public static void server() {
        StandIn.start();
    }

    private static void idle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so selection updates posted to the looper are applied, then checks each tab: its
     * label, 15 sp text when selected and 13 sp otherwise, and an underline that is VISIBLE only
     * on the selected tab and INVISIBLE, still taking its space, on the others.
     */
    private static void assertSelected(RecyclerView tabs, int selected) {
        idle();
        for (int i = 0; i < TABS.length; i++) {
            View item = tabs.getLayoutManager().findViewByPosition(i);
            TextView text = item.findViewById(2131363555);
            assertEquals(TABS[i], text.getText().toString());
            // getTextSize is in pixels; dividing by scaledDensity turns it back into sp, compared
            // within 0.01.
            assertEquals(i == selected ? 15f : 13f, text.getTextSize() / text.getResources().getDisplayMetrics().scaledDensity, 0.01f);
            assertEquals(i == selected ? View.VISIBLE : View.INVISIBLE, item.findViewById(R.id.line).getVisibility());
        }
    }

    @Test
    public void aiImgScreenKeepsTabsAndPagesInStep() {
        AiImgActivity activity = Robolectric.buildActivity(AiImgActivity.class).setup().get();
        // A 2000x1000 layout lets all six tab items be laid out; findViewByPosition returns null
        // for an item that has no view.
        activity.getWindow().getDecorView().layout(0, 0, 2000, 1000);
        assertEquals("Ai写真", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView tabs = activity.findViewById(R.id.tab_bar);
        ViewPager pager = activity.findViewById(R.id.view_pager);
        FragmentPagerAdapter pages = (FragmentPagerAdapter) pager.getAdapter();
        assertEquals(TABS.length, tabs.getAdapter().getItemCount());
        assertEquals(TABS.length, pages.getCount());
        for (int i = 0; i < TABS.length; i++) {
            // Every page fragment receives its tab label as the "type" argument.
            assertEquals(TABS[i], pages.getItem(i).getArguments().getString("type"));
        }
        assertSelected(tabs, 0);
        // A tab click moves the pager, and the pager move at 532 moves the highlight back, so the
        // sync runs both ways.
        tabs.getLayoutManager().findViewByPosition(3).performClick();
        assertEquals(3, pager.getCurrentItem());
        assertSelected(tabs, 3);
        pager.setCurrentItem(1);
        assertSelected(tabs, 1);
        idle();
        // After idling, the page fragment's view is a TextView showing its type.
        assertEquals(TABS[1], ((TextView) pages.getItem(1).getView()).getText().toString());
    }

    @Test
    public void aiLoverButtonOpensTheImageMaker() {
        AiLoverActivity activity = Robolectric.buildActivity(AiLoverActivity.class).setup().get();
        activity.findViewById(R.id.btn_make).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TextImgActivity.class.getName(), next.getComponent().getClassName());
        // The default of -1 would show a missing extra; the button must send 1.
        assertEquals(1, next.getIntExtra("type", -1));
    }

    @Test
    public void eachFillerScreenShowsItsLayout() throws Exception {
        int count = 0;
        // The range covers 2131559158 - 2131559116 + 1 = 43 ids, each taken to be an activity_
        // layout; for example, activity_foo maps to the class FooActivity in the fwckoj9 package.
        for (int id = 2131559116; id <= 2131559158; id++, count++) {
            String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id).substring("activity_".length());
            Class<?> cls = Class.forName("com.obbedor.aiwnzs.fwckoj9." + Character.toUpperCase(name.charAt(0)) + name.substring(1) + "Activity");
            Activity activity = Robolectric.buildActivity(cls.asSubclass(Activity.class)).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // setContentView leaves exactly one child under the content frame, so a screen that
            // set no layout or several would fail here.
            assertEquals(1, content.getChildCount());
        }
        assertEquals(43, count);
    }

    /**
     * Inflates with no parent, so the root is the inflated view, then checks the generated class
     * and that every id in the impl's sViewsWithIds table is found in the tree.
     */
    private static ViewDataBinding assertBinds(int layout, Class<?> impl, SparseIntArray ids) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(RuntimeEnvironment.getApplication()), layout, null, false);
        assertTrue(impl.isInstance(binding));
        for (int i = 0; i < ids.size(); i++) {
            assertNotNull(binding.getRoot().findViewById(ids.keyAt(i)));
        }
        return binding;
    }

    @Test
    public void bindingsInflateWithTheirViews() {
        assertBinds(R.layout.fragment_mine, FragmentMineBindingImpl.class, FragmentMineBindingImpl.sViewsWithIds);
        assertBinds(R.layout.fragment_mine6, FragmentMine6BindingImpl.class, FragmentMine6BindingImpl.sViewsWithIds);
        ListitemPermissionBinding row = (ListitemPermissionBinding) assertBinds(R.layout.listitem_permission,
                ListitemPermissionBindingImpl.class, ListitemPermissionBindingImpl.sViewsWithIds);
        // The binding's fields must be the very views found by id, not copies or views from
        // another tree.
        assertSame(row.getRoot().findViewById(R.id.divider), row.divider);
        assertSame(row.getRoot().findViewById(R.id.icon_view), row.iconView);
        assertSame(row.getRoot().findViewById(R.id.text), row.text);
        assertSame(row.getRoot().findViewById(R.id.text_sub), row.textSub);
    }
}
