/*
 * Marker interface with no members; AdsComponent supplies it through adSignalSourceProvider.
 */
package ads.core;

public interface AdSignalSource {
}
