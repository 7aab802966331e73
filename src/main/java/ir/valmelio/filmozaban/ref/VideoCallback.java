package ir.valmelio.filmozaban.ref;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.b.VideoItem;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.model.VideoModel;
import ir.valmelio.filmozaban.model.VideoModel$Video;

import java.util.List;

/**
 * Handles a video list or a single video: lists (types 0, 1, 2, 5) fill the loader's videoItems,
 * the wishlist (type 4) goes into the database, a detail (type 3) or show data (type 8) fills the
 * loader's detail fields from the first entry. Then stage advances as in MainVideoCallback.
 */
class VideoCallback implements Callback<VideoModel> {
    final DataLoader loader;

    VideoCallback(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void onResponse(Call<VideoModel> call, Response<VideoModel> response) {
        if (response.isSuccessful()) {
            try {
                // A null body or null data throws here and ends in fail. An empty list is fine for
                // lists and the wishlist, but throws at data.get(0) for types 3 and 8.
                List<VideoModel$Video> data = response.body().data;
                int type = loader.listType;
                // Any type not named in these checks stores nothing but still advances stage.
                if (type == 0 || type == 1 || type == 2 || type == 5) {
                    for (int i = 0; i < data.size(); i++) {
                        VideoModel$Video v = data.get(i);
                        loader.videoItems.add(new ListVideoObj(v.id, v.title, 0, v.image, v.video, v.author,
                                v.time, v.like, v.view, v.userlike, v.free, v.price, "", ""));
                    }
                }
                if (type == 4) {
                    // The same field mapping as DetailActivity.handleResult, which
                    // RealmGridFragment.loadFromRealm reads back.
                    loader.realm.beginTransaction();
                    for (int i = 0; i < data.size(); i++) {
                        VideoModel$Video v = data.get(i);
                        VideoItem item = loader.realm.createObject(VideoItem.class);
                        item.setId(v.id);
                        item.setTitle(v.title);
                        // Year is always 1. The other fields follow the mapping shared with
                        // DetailActivity.handleResult.
                        item.setYear(1);
                        item.setCategory(v.image);
                        item.setSubtitle(v.video);
                        item.setImage(v.author);
                        item.setUrl(v.time);
                        item.setDescription(v.like);
                        item.setQuality(v.view);
                        item.setDirector(v.userlike);
                        item.setActors(v.free);
                        item.setDuration(v.price);
                    }
                    loader.realm.commitTransaction();
                }
                if (type == 3) {
                    // bindData passes these three on as updateLikeView(userLike, like, view).
                    loader.detailText = data.get(0).desc;
                    loader.detailTitle = data.get(0).userlike;
                    loader.detailImage = data.get(0).like;
                    loader.detailLink = data.get(0).view;
                }
                if (type == 8) {
                    loader.detailVideoId = data.get(0).id;
                    loader.detailExtra = data.get(0).title;
                    loader.detailSource = data.get(0).video;
                }
                // Binding happens only when this increment lands stage exactly on 2. A result of
                // 1, or anything above 2, binds nothing.
                loader.stage += 1;
                if (loader.stage == 2) {
                    // An empty page means there are no more pages.
                    loader.bindData(loader.context, data.size() == 0 ? 9 : 0, loader.stage);
                }
            } catch (Exception e) {
                fail(R.string.some_thing_wrong, 0);
            }
        } else {
            fail(R.string.some_thing_wrong, 0);
        }
    }

    @Override
    public void onFailure(Call<VideoModel> call, Throwable t) {
        // A cancelled call shows the cancel message, and any other failure the generic one. Mode 1
        // is used here, mode 0 for HTTP and parsing errors.
        fail(call.isCanceled() ? R.string.cancel_read_data : R.string.some_thing_wrong, 1);
    }

    /**
     * Marks the load failed with this message and lets the screen show it, as MainVideoCallback does.
     */
    private void fail(int message, int mode) {
        // status 1 marks the load failed before showResult reads it.
        loader.errorMessage = loader.context.getString(message);
        loader.status = 1;
        loader.showResult(loader.context, mode);
    }
}
