/*
 * Robolectric tests that drive the screens on the main looper, which the tests advance by hand.
 * They cover the launcher splash handing over to MainActivity after 1500 ms, and the bottom
 * navigation swapping fragments in R.id.mainview and setting the action-bar title. They also cover
 * the steel list's paging footer and item taps. The helpers idle the looper before reading views
 * or fragments, because fragment transactions and layout passes are applied only when queued
 * main-thread work runs.
 */
package com.base.app.activity;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.base.app.R;
import com.base.app.activity.Adapter.ListAdapter;
import com.base.app.fragment.FirstFragment;
import com.base.app.fragment.SecondFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherLeadsToMain() {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.base.app");
        LogoActivity logo = Robolectric.buildActivity(LogoActivity.class, launch).setup().get();
        assertEquals(LogoActivity.class.getName(), launch.getComponent().getClassName());
        // Nothing is started before the delay has elapsed.
        assertNull(shadowOf(logo).getNextStartedActivity());
        // Advancing the clock by exactly the 1500 ms delay runs the posted Runnable.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals(MainActivity.class.getName(), shadowOf(logo).getNextStartedActivity().getComponent().getClassName());
        assertTrue(logo.isFinishing());
    }

    @Test
    public void navigationSwitchesTabsAndTitle() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        Fragment first = shown(main);
        View firstView = first.getView();
        assertTrue(first instanceof FirstFragment);
        navigation.setSelectedItemId(R.id.navigation_main);
        // Reselecting the current tab keeps the same view, so the fragment is not rebuilt.
        assertSame(firstView, shown(main).getView());
        navigation.setSelectedItemId(R.id.navigation_my);
        assertTrue(shown(main) instanceof SecondFragment);
        assertEquals("设置", main.getSupportActionBar().getTitle().toString());
        navigation.setSelectedItemId(R.id.navigation_main);
        // Returning to the first tab brings back the same fragment instance, not a new one.
        assertSame(first, shown(main));
        assertEquals("首页", main.getSupportActionBar().getTitle().toString());
    }

    @Test
    public void listShowsPagesAndReportsTaps() {
        RecyclerView list = (RecyclerView) shown(Robolectric.buildActivity(MainActivity.class).setup().get()).getView();
        // The first page of 10 rows plus the footer makes 11 items.
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals("螺纹钢 HRB400 Φ12 3650 河北 3620 山西 3680", row(list, 0));
        // maintitle1 is hidden at position 2 but shown at 3, so its visibility is set row by row.
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.maintitle1).getVisibility());
        assertEquals(View.VISIBLE, list.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.maintitle1).getVisibility());
        final int[] tapped = {-1};
        ((ListAdapter) list.getAdapter()).setOnItemClickListener(new ListAdapter.ItemClickListener() {
            @Override
            public void onItemClick_content(int pos) {
                tapped[0] = pos;
            }
        });
        // A click on a row's itemView reports that row's adapter position to the listener.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        assertEquals(3, tapped[0]);

        // scrollToPosition only brings the footer into view, and at that point it still shows the
        // loading tip.
        scrollTo(list, 10);
        assertEquals("正在加载更多...", row(list, 10));
        scrollTo(list, 0);
        // A smooth scroll ends by going idle, which is the state change FirstFragment waits for
        // before it loads the next page.
        list.smoothScrollToPosition(10);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        scrollTo(list, 13);
        assertEquals("镀锌板 DX51D 1.0*1250 4650 河北 4620 山西 4680", row(list, 12));
        // The second page held three rows, at positions 10 to 12. That is fewer than PAGE_SIZE, so
        // the footer at 13 now reports no more data.
        assertEquals("没有更多数据了", row(list, 13));
    }

    /**
     * Idling after the scroll lets layout run, so view holders exist for the target position.
     */
    private static void scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(getMainLooper()).idle();
    }

    /** The texts of a row, or the footer's tips, joined by spaces. */
    private static String row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition returns null for positions that are not laid out, so
        // callers scroll there first.
        View item = list.findViewHolderForAdapterPosition(position).itemView;
        String text = "";
        // Ids missing from the layout are skipped, so one helper reads both data rows and the
        // footer. The array order sets the order of the joined text.
        for (int id : new int[]{R.id.cell_title1, R.id.cell_title2, R.id.cell_title3, R.id.cell_title4, R.id.maintitle1, R.id.maintitle2, R.id.tips}) {
            if (item.findViewById(id) != null) {
                text += " " + ((TextView) item.findViewById(id)).getText();
            }
        }
        // trim removes the leading space that the first id found adds.
        return text.trim();
    }

    private static Fragment shown(MainActivity main) {
        // Idling first lets pending fragment transactions commit, so findFragmentById sees the
        // current tab.
        shadowOf(getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.mainview);
    }
}
