/*
 * Callback that receives the star count of a submitted review.
 */
package app.studio.livecricket.RatingDialog;

public interface ReviewListener {
    void onReview(int stars);
}
