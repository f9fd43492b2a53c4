/*
 * Lets a photo capture report back through one of two methods: both encoded images together, or a
 * failure.
 */
package de.talnolor.main;

/**
 * Receives a taken photo as two encoded JPEGs, or the news that none was taken.
 */
public interface PhotoListener
{
    void onPhotoTaken(String image, String thumbnail);

    void onPhotoFailed();
}
