package ir.valmelio.filmozaban.ref;

import c.ax;
import c.h;
import c.k;

import ir.valmelio.filmozaban.HomeFragment;
import ir.valmelio.filmozaban.R;
import ir.valmelio.filmozaban.model.ListVideoObj;
import ir.valmelio.filmozaban.model.MainVideoModel;
import ir.valmelio.filmozaban.model.MenuObj;

/**
 * Handles the home payload: fills the loader's menu and slider lists and the static HomeFragment
 * rows, then advances stage.
 */
class MainVideoCallback implements k<MainVideoModel> {
    final DataLoader loader;

    MainVideoCallback(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void a(h<MainVideoModel> call, ax<MainVideoModel> response) {
        // Only a successful HTTP status reaches parsing; anything else becomes a generic error.
        if (response.a()) {
            try {
                // Any failure in the update check is ignored so it cannot block loading.
                if (response.b().setting.size() > 0) {
                    try {
                        // An update is flagged only if update is "1" and version is greater than
                        // the installed code; for example, server 12 against installed 11 sets it.
                        if (response.b().setting.get(0).update.equals("1") && Integer.valueOf(response.b().setting.get(0).version) > StoragePaths.getVersionCode(loader.context)) {
                            loader.updateAvailable = true;
                        }
                    } catch (Exception e) {

                    }
                }
                // An empty menu keeps the previous items instead of clearing them; the same holds
                // for slider and each row.
                if (response.b().menu.size() > 0) {
                    loader.menuItems.clear();
                    for (int i = 0; i < response.b().menu.size(); i++) {
                        loader.menuItems.add(new MenuObj(response.b().menu.get(i).id, response.b().menu.get(i).title, response.b().menu.get(i).cat, response.b().menu.get(i).sub_title, response.b().menu.get(i).sub_cat, response.b().menu.get(i).image));
                    }
                }
                if (response.b().slider.size() > 0) {
                    loader.sliderItems.clear();
                    for (int i = 0; i < response.b().slider.size(); i++) {
                        // The slider reuses ListVideoObj with 0 in the third slot, link as the
                        // video, and blank strings elsewhere.
                        loader.sliderItems.add(new ListVideoObj(
                                response.b().slider.get(i).id,
                                response.b().slider.get(i).title,
                                0,
                                response.b().slider.get(i).image,
                                response.b().slider.get(i).link,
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
                if (response.b().row1.size() > 0) {
                    HomeFragment.recentItems.clear();
                    for (int i = 0; i < response.b().row1.size(); i++) {
                        // thumbnail is passed before newtag, unlike the model's field order.
                        HomeFragment.recentItems.add(new ListVideoObj(
                                response.b().row1.get(i).id,
                                response.b().row1.get(i).title,
                                0,
                                response.b().row1.get(i).image,
                                response.b().row1.get(i).video,
                                response.b().row1.get(i).author,
                                response.b().row1.get(i).time,
                                response.b().row1.get(i).like,
                                response.b().row1.get(i).view,
                                response.b().row1.get(i).userlike,
                                response.b().row1.get(i).free,
                                response.b().row1.get(i).price,
                                response.b().row1.get(i).thumbnail,
                                response.b().row1.get(i).newtag
                        ));
                    }
                }
                if (response.b().row2.size() > 0) {
                    HomeFragment.popularItems.clear();
                    for (int i = 0; i < response.b().row2.size(); i++) {
                        HomeFragment.popularItems.add(new ListVideoObj(
                                response.b().row2.get(i).id,
                                response.b().row2.get(i).title,
                                0,
                                response.b().row2.get(i).image,
                                response.b().row2.get(i).video,
                                response.b().row2.get(i).author,
                                response.b().row2.get(i).time,
                                response.b().row2.get(i).like,
                                response.b().row2.get(i).view,
                                response.b().row2.get(i).userlike,
                                response.b().row2.get(i).free,
                                response.b().row2.get(i).price,
                                response.b().row2.get(i).thumbnail,
                                response.b().row2.get(i).newtag
                        ));
                    }
                }
                if (response.b().row3.size() > 0) {
                    HomeFragment.topItems.clear();
                    for (int i = 0; i < response.b().row3.size(); i++) {
                        HomeFragment.topItems.add(new ListVideoObj(
                                response.b().row3.get(i).id,
                                response.b().row3.get(i).title,
                                0,
                                response.b().row3.get(i).image,
                                response.b().row3.get(i).video,
                                response.b().row3.get(i).author,
                                response.b().row3.get(i).time,
                                response.b().row3.get(i).like,
                                response.b().row3.get(i).view,
                                response.b().row3.get(i).userlike,
                                response.b().row3.get(i).free,
                                response.b().row3.get(i).price,
                                response.b().row3.get(i).thumbnail,
                                response.b().row3.get(i).newtag
                        ));
                    }
                }
                // On type 0 this makes stage 1 or 2, depending on whether VideoCallback finished
                // first.
                loader.stage += 1;
                if (loader.stage == 2) {
                    loader.bindData(loader.context, 0, loader.stage);
                }
            } catch (Exception e) {
                loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
                loader.status = 1;
                loader.showResult(loader.context, 0);
            }
        } else {
            loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
            loader.status = 1;
            loader.showResult(loader.context, 0);
        }
    }

    @Override
    public void a(h<MainVideoModel> call, Throwable t) {
        // call.a() here tells a cancelled request apart from other failures.
        if (call.a()) {
            loader.errorMessage = loader.context.getString(R.string.cancel_read_data);
        } else {
            loader.errorMessage = loader.context.getString(R.string.some_thing_wrong);
        }
        loader.status = 1;
        loader.showResult(loader.context, 1);
    }
}
