package com.obvivio.waterflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
        RecyclerView map = (RecyclerView) activity.menuFragment.rootLayout.getChildAt(1);
        assertEquals(activity.menuFragment.adapter, map.getAdapter());
        assertTrue(map.getAdapter().getItemCount() > 0);
        assertTrue("no level nodes bound", map.getChildCount() > 0);
    }
}
