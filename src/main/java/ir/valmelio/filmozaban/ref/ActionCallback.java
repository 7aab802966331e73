/*
 * Turns the answer to a view, like or wishlist request into a DetailActivity.handleResult call for
 * the loader's context and listType, with result code 0 or 1. A successful response counts as
 * allowed when any entry of its action list equals "true". An HTTP error, a network failure or no
 * "true" entry all report code 1.
 */
package ir.valmelio.filmozaban.ref;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import ir.valmelio.filmozaban.DetailActivity;
import ir.valmelio.filmozaban.model.ActionModel;

class ActionCallback implements Callback<ActionModel> {
    final DataLoader loader;

    ActionCallback(DataLoader dataLoader) {
        loader = dataLoader;
    }

    @Override
    public void onResponse(Call<ActionModel> call, Response<ActionModel> response) {
        if (response.isSuccessful()) {
            Boolean allow = false;
            for (int i = 0; i<response.body().action.size(); i++) {
                if (response.body().action.get(i).action.equals("true")) {
                    allow = true;
                }
            }
            if (allow) {
                // Only listType 7 and 9 report an allowed result, so an allowed view update
                // (listType 6) calls nothing at all.
                if (loader.listType == 7) {
                    DetailActivity.handleResult(loader.context, loader.listType, 0);
                }
                if (loader.listType == 9) {
                    DetailActivity.handleResult(loader.context, loader.listType, 0);
                }
            } else {
                DetailActivity.handleResult(loader.context, loader.listType, 1);
            }
        } else {
            DetailActivity.handleResult(loader.context, loader.listType, 1);
        }
    }

    @Override
    public void onFailure(Call<ActionModel> call, Throwable t) {
        DetailActivity.handleResult(loader.context, loader.listType, 1);
    }
}
