/*
 * Consumer that hands a Disposable to ScooterPhotoViewModel's track, whichever id it was built
 * with.
 */
package app.scan;

import lifecycle.DisposableViewModel;

public final class ResultRelayConsumer implements io.reactivex.functions.Consumer {
    public final int id;
    public final ScooterPhotoViewModel viewModel;

    public ResultRelayConsumer(ScooterPhotoViewModel viewModel, int id) {
        this.id = id;
        this.viewModel = viewModel;
    }

    @Override
    public final void accept(Object obj) {
        int id = this.id;
        // Every id takes the same path; uploadPhoto builds it with id 0 and UploadResultHandler
        // with id 1 for their subscriptions.
        DisposableViewModel viewModel = this.viewModel;
        switch (id) {
            case 0: {
                viewModel.track((io.reactivex.disposables.Disposable) obj);
                return;
            }
            default: {
                viewModel.track((io.reactivex.disposables.Disposable) obj);
                return;
            }
        }
    }
}
