// Stand-in for zendesk.support.request.RequestActivity of the Zendesk Support SDK (not served by any
// registry): the ticket form. builder() collects the subject and tags; show() opens the screen with
// them as intent extras. The screen takes the description and files the ticket with the ticket
// service at zendesk.core.Zendesk's host, under the identity set there; it closes once filed.
package zendesk.support.request;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import zendesk.core.AnonymousIdentity;
import zendesk.core.Zendesk;

public class RequestActivity extends Activity {
    public static final String EXTRA_SUBJECT = "zendesk.support.request.SUBJECT";
    public static final String EXTRA_TAGS = "zendesk.support.request.TAGS";

    public EditText description;
    public Button send;
    public TextView error;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This form holds only a description field and a send button, with no attachments, unlike
        // the SDK's request screen.
        description = new EditText(this);
        send = new Button(this);
        send.setText(android.R.string.ok);
        send.setOnClickListener(view -> file());
        error = new TextView(this);
        LinearLayout form = new LinearLayout(this);
        form.setOrientation(LinearLayout.VERTICAL);
        form.addView(description);
        form.addView(send);
        form.addView(error);
        setContentView(form);
    }

    private void file() {
        JSONObject request = new JSONObject();
        try {
            JSONObject requester = new JSONObject();
            if (Zendesk.INSTANCE.getIdentity() instanceof AnonymousIdentity) {
                AnonymousIdentity identity = (AnonymousIdentity) Zendesk.INSTANCE.getIdentity();
                requester.putOpt("name", identity.getName()).putOpt("email", identity.getEmail());
            }
            request.put("request", new JSONObject()
                    .put("subject", getIntent().getStringExtra(EXTRA_SUBJECT))
                    .put("tags", new JSONArray(getIntent().getStringArrayListExtra(EXTRA_TAGS)))
                    .put("comment", new JSONObject().put("body", description.getText().toString()))
                    .put("requester", requester));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        send.setEnabled(false);
        Request call = new Request.Builder().url(Zendesk.INSTANCE.getZendeskUrl() + "api/v2/requests.json")
                .post(RequestBody.create(request.toString(), MediaType.get("application/json"))).build();
        new OkHttpClient().newCall(call).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(() -> failed(e.toString()));
            }

            @Override
            public void onResponse(Call call, Response response) {
                boolean filed = response.isSuccessful();
                String message = response.message();
                response.close();
                runOnUiThread(() -> {
                    // A filed ticket closes the screen here, unlike the SDK's request screen,
                    // which stays open and shows the new conversation.
                    if (filed) finish();
                    else failed(message);
                });
            }
        });
    }

    private void failed(String message) {
        error.setText(message);
        send.setEnabled(true);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private String subject;
        private final ArrayList<String> tags = new ArrayList<>();

        public Builder withRequestSubject(String subject) {
            this.subject = subject;
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags.addAll(Arrays.asList(tags));
            return this;
        }

        public Intent intent(Context context) {
            return new Intent(context, RequestActivity.class)
                    .putExtra(EXTRA_SUBJECT, subject)
                    .putStringArrayListExtra(EXTRA_TAGS, tags);
        }

        public void show(Context context) {
            Intent intent = intent(context);
            if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
