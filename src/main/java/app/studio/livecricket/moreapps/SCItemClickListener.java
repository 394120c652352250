/*
 * Callback that hands the implementer the action string of a clicked item.
 */
package app.studio.livecricket.moreapps;

public interface SCItemClickListener {
    public void onSCItemClick(String action);
}
