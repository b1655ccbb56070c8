/*
 * Checks MenuActivity's starting state and that both fragments rebuild whole: after a detach and
 * attach, the fields must point at the new views inside the new root layouts. It also hides the
 * menu and shows it again before the activity has started, when no views exist yet, and expects
 * the menu to end visible over its level map.
 */
package com.obvivio.waterflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MenuActivityTest {

    @Test
    public void startsOnTheMenuWithTheLevelMapBound() {
        MenuActivity activity = GameHost.launch();

        assertTrue(activity.menuFragment.isVisible());
        assertTrue(activity.gameFragment.isHidden());
        assertTrue(activity.menuFragment.atRoot);
        // Child 1 of the menu's root layout is the level map, as in GameHost.levelMap.
        RecyclerView map = (RecyclerView) activity.menuFragment.rootLayout.getChildAt(1);
        assertEquals(activity.menuFragment.adapter, map.getAdapter());
        assertTrue(map.getAdapter().getItemCount() > 0);
        // getChildCount counts the rows laid out, so a positive count means the list was laid out
        // and bound.
        assertTrue("no level nodes bound", map.getChildCount() > 0);
    }

    @Test
    public void bothScreensComeBackWhole() {
        // views rebuilt, as after a detach and an attach
        MenuActivity activity = GameHost.launch();
        GameHost.openLevel(activity, 1);
        FragmentManager fragments = activity.getSupportFragmentManager();
        // commitNow runs at once, so the views are torn down and rebuilt before the checks.
        fragments.beginTransaction().detach(activity.gameFragment).detach(activity.menuFragment).commitNow();
        fragments.beginTransaction().attach(activity.gameFragment).attach(activity.menuFragment).commitNow();

        assertSame(activity.gameFragment.rootLayout, activity.gameFragment.board.getParent());
        assertSame(activity.gameFragment.rootLayout, activity.gameFragment.scoreBar.getParent());
        assertSame(activity.menuFragment.rootLayout, GameHost.levelMap(activity).getParent());

        // hidden and shown again before their views exist
        ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).create();
        // Only create() has run: the fragments exist but none has built its view yet.
        MenuActivity early = controller.get();
        early.getSupportFragmentManager().beginTransaction().hide(early.menuFragment).commit();
        early.showMenuPage(1);
        // Runs the queued hide and whatever showMenuPage queued before onStart, when no views
        // exist yet.
        early.getSupportFragmentManager().executePendingTransactions();
        controller.start().resume().visible();
        GameHost.idle();

        assertTrue(early.menuFragment.isVisible());
        assertTrue(early.gameFragment.isHidden());
        assertSame(early.menuFragment.rootLayout, GameHost.levelMap(early).getParent());
    }
}
