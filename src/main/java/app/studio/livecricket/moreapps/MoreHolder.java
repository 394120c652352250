package app.studio.livecricket.moreapps;

/**
 * One entry of the Apis app lists. Nothing reads its members yet.
 */
public class MoreHolder {
}
