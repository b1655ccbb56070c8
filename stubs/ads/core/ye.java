package ads.core;

/**
 * Stand-in for the mobile-ads SDK's reward item (under the name the game calls).
 */
public class ye {
}
