package ir.valmelio.filmozaban;

import ir.valmelio.filmozaban.model.ActionModel;
import ir.valmelio.filmozaban.ref.DataLoader;

class ActionCallback implements c.k<ActionModel> {
    final DetailLoginOrDownloadClickListener listener;
    ActionCallback(DetailLoginOrDownloadClickListener listener){this.listener=listener;}

    @Override
    public void a(c.h<ActionModel> call, c.ax<ActionModel> response) {
        if (response.a()) {
            DetailActivity.loadingDialog.dismiss();
            try {
                Boolean lAction = false;
                String lMsg = "";
                for (int i = 0; i < response.b().action.size(); i++) {
                    if (response.b().action.get(i).action.equals("true")) {
                        lAction = true;
                    }
                    lMsg = response.b().action.get(i).msg;
                }
                if (lAction) {
                    new DataLoader().loadData(listener.activity, 8, MainActivity.userPhone, "", "", "", "", DetailActivity.videoId);
                } else {
                    DetailActivity.showSnackbar(listener.activity, lMsg);
                }
            } catch (Exception e) {
                DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
            }
        } else {
            DetailActivity.loadingDialog.dismiss();
            DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
        }
    }

    @Override
    public void a(c.h<ActionModel> call, Throwable t) {
        DetailActivity.loadingDialog.dismiss();
        DetailActivity.showSnackbar(listener.activity, listener.activity.getString(R.string.some_thing_wrong));
    }
}
