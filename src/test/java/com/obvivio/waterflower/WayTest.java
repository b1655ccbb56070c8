package com.obvivio.waterflower;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.game.Way;

import org.junit.Test;

/** The rule the board is won by: every opening of a piece meets an opening facing back. */
public class WayTest {

    @Test
    public void aPieceConnectsOnlyWhenEveryOpeningMeetsOneFacingBack() {
        Way elbow = new Way(1, 0, 1, 1); // up and left
        Way above = new Way(2, 0, 1, 0); // up and down
        Way left = new Way(2, 90, 0, 1); // left and right
        assertTrue(elbow.isConnectedTo(new Way[]{elbow, above, left}));
        // an opening onto an empty cell
        assertFalse(elbow.isConnectedTo(new Way[]{elbow, above}));
        // a neighbour that does not face back
        assertFalse(elbow.isConnectedTo(new Way[]{elbow, above, new Way(2, 0, 0, 1)}));
        // a flower takes its water from a pipe, never straight from the source
        Way flower = new Way(4, 180, 0, 0);
        assertTrue(flower.isConnectedTo(new Way[]{flower, new Way(2, 0, 0, 1)}));
        assertFalse(flower.isConnectedTo(new Way[]{flower, new Way(0, 0, 0, 1)}));
        // a straight is known at 0 and 90 only
        Way straight = new Way(2, 180, 1, 0);
        assertFalse(straight.isConnectedTo(new Way[]{straight, new Way(4, 180, 1, -1), new Way(4, 0, 1, 1)}));
    }
}
