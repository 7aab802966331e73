/*
 * Receives the home screen payload for a DataLoader and copies it into the loader and into
 * HomeFragment. A successful body is read section by section: setting decides updateAvailable,
 * menu and slider entries are rebuilt into the loader's menuItems and sliderItems, and rows 1 to 3
 * go straight into HomeFragment's recent, popular and top lists. It then advances the loader's
 * shared stage and binds the home screen once both parts of the request have arrived. An HTTP
 * error, a thrown exception or a network failure sets status to 1 with an error message and calls
 * showResult.
 */
package ir.valmelio.filmozaban.ref;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import ir.valmelio.filmozaban.HomeFragment;
import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.model.MainVideoModel;
import ir.valmelio.filmozaban.model.MenuObj;

class MainVideoCallback implements Callback<MainVideoModel> {
    final DataLoader loader;

    MainVideoCallback(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void onResponse(Call<MainVideoModel> call, Response<MainVideoModel> response) {
        if (response.isSuccessful()) {
            try {
                // An empty setting list skips the version check and leaves updateAvailable false.
                if (response.body().setting.size() > 0) {
                    try {
                        // Example: update "1", version "12" and an installed code of 10 give 12 >
                        // 10, so an update is flagged; a version such as "abc" makes
                        // Integer.valueOf throw, and the inner catch keeps false without failing
                        // the rest of the response.
                        if (response.body().setting.get(0).update.equals("1") && Integer.valueOf(response.body().setting.get(0).version) > StoragePaths.getVersionCode(loader.context)) {
                            loader.updateAvailable = true;
                        }
                    } catch (Exception e) {

                    }
                }
                // Each list is cleared only when the new one is non-empty, so an empty section
                // keeps the previous items; a section absent from the body is null, throws on
                // size() and ends in the outer catch after the earlier sections were already
                // replaced.
                if (response.body().menu.size() > 0) {
                    loader.menuItems.clear();
                    for (int i = 0; i < response.body().menu.size(); i++) {
                        loader.menuItems.add(new MenuObj(response.body().menu.get(i).id, response.body().menu.get(i).title, response.body().menu.get(i).cat, response.body().menu.get(i).sub_title, response.body().menu.get(i).sub_cat, response.body().menu.get(i).image));
                    }
                }
                if (response.body().slider.size() > 0) {
                    loader.sliderItems.clear();
                    for (int i = 0; i < response.body().slider.size(); i++) {
                        // Slider entries reuse ListVideoObj with 0 in the third slot, link where
                        // rows pass video, and empty strings for every field a slider does not
                        // have.
                        loader.sliderItems.add(new ListVideoObj(
                                response.body().slider.get(i).id,
                                response.body().slider.get(i).title,
                                0,
                                response.body().slider.get(i).image,
                                response.body().slider.get(i).link,
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                "",
                                ""
                        ));
                    }
                }
                // Row items bypass the loader and go straight into HomeFragment's static lists,
                // with 0 as the third argument, thumbnail passed before newtag in constructor
                // order, and desc not carried over.
                if (response.body().row1.size() > 0) {
                    HomeFragment.recentItems.clear();
                    for (int i = 0; i < response.body().row1.size(); i++) {
                        HomeFragment.recentItems.add(new ListVideoObj(
                                response.body().row1.get(i).id,
                                response.body().row1.get(i).title,
                                0,
                                response.body().row1.get(i).image,
                                response.body().row1.get(i).video,
                                response.body().row1.get(i).author,
                                response.body().row1.get(i).time,
                                response.body().row1.get(i).like,
                                response.body().row1.get(i).view,
                                response.body().row1.get(i).userlike,
                                response.body().row1.get(i).free,
                                response.body().row1.get(i).price,
                                response.body().row1.get(i).thumbnail,
                                response.body().row1.get(i).newtag
                        ));
                    }
                }
                // Same mapping as row1, into popularItems.
                if (response.body().row2.size() > 0) {
                    HomeFragment.popularItems.clear();
                    for (int i = 0; i < response.body().row2.size(); i++) {
                        HomeFragment.popularItems.add(new ListVideoObj(
                                response.body().row2.get(i).id,
                                response.body().row2.get(i).title,
                                0,
                                response.body().row2.get(i).image,
                                response.body().row2.get(i).video,
                                response.body().row2.get(i).author,
                                response.body().row2.get(i).time,
                                response.body().row2.get(i).like,
                                response.body().row2.get(i).view,
                                response.body().row2.get(i).userlike,
                                response.body().row2.get(i).free,
                                response.body().row2.get(i).price,
                                response.body().row2.get(i).thumbnail,
                                response.body().row2.get(i).newtag
                        ));
                    }
                }
                // Same mapping again, into topItems; row4 of the body is not read.
                if (response.body().row3.size() > 0) {
                    HomeFragment.topItems.clear();
                    for (int i = 0; i < response.body().row3.size(); i++) {
                        HomeFragment.topItems.add(new ListVideoObj(
                                response.body().row3.get(i).id,
                                response.body().row3.get(i).title,
                                0,
                                response.body().row3.get(i).image,
                                response.body().row3.get(i).video,
                                response.body().row3.get(i).author,
                                response.body().row3.get(i).time,
                                response.body().row3.get(i).like,
                                response.body().row3.get(i).view,
                                response.body().row3.get(i).userlike,
                                response.body().row3.get(i).free,
                                response.body().row3.get(i).price,
                                response.body().row3.get(i).thumbnail,
                                response.body().row3.get(i).newtag
                        ));
                    }
                }
                // bindData with mode 0 runs only once the shared stage reaches 2; loadData starts
                // it at 0 for the home type, so one other increment must come before this one for
                // the bind to happen here.
                loader.stage += 1;
                if (loader.stage == 2) {
                    loader.bindData(loader.context, 0, loader.stage);
                }
            } catch (Exception e) {
                // Lists already replaced before the exception stay replaced, and the user gets the
                // generic error.
                loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
                loader.status = 1;
                loader.showResult(loader.context, 0);
            }
        } else {
            // A non-2xx status reports the same generic error without touching any list.
            loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
            loader.status = 1;
            loader.showResult(loader.context, 0);
        }
    }

    @Override
    public void onFailure(Call<MainVideoModel> call, Throwable t) {
        // call.isCanceled() here tells a cancelled request apart from other failures.
        if (call.isCanceled()) {
            loader.errorMessage = loader.context.getString(R.string.cancel_read_data);
        } else {
            loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
        }
        // Both failure kinds end the same way: status 1 makes showResult reveal the retry views
        // for the loader's listType.
        loader.status = 1;
        loader.showResult(loader.context, 1);
    }
}
