package app.service;

import app.callbacks2.Function;
import app.result2.Resource;

public final class FileDownloadTask implements aj.f_2<Resource<Void>> {

    public final AuthService api;
    public final String fileUrl;

    public FileDownloadTask(AuthService api, String fileUrl) {
        this.api = api;
        this.fileUrl = fileUrl;
    }

    @Override
    public final void a(jj.c_2.a_2 emitter) {
        // Sends no authorization header; FileWriteHandler kind 4 is none of 0–3, so it takes the
        // branch that writes the body to the avatar file.
        api.tokenApi.downloadFile(fileUrl)
                .i(qj.a_2.b)
                .a(new hj.f_2<>(new FileWriteHandler(emitter, 4),
                        new Function(emitter, 9)));
    }
}
