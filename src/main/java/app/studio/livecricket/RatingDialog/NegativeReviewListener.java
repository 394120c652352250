/*
 * Callback that receives the star count when a negative review is given.
 */
package app.studio.livecricket.RatingDialog;

public interface NegativeReviewListener {
    void onNegativeReview(int stars);
}
