/*
 * Carries the data list of VideoModel$Video entries, the body type of the requests DataLoader
 * answers with VideoCallback.
 */
package ir.valmelio.filmozaban.model;

import java.util.List;

public class VideoModel {
    public List<VideoModel$Video> data;
}
