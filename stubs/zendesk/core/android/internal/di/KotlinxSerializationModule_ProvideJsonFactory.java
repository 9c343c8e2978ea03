// Stand-in for the Zendesk messaging SDK's Dagger factory of its kotlinx Json (no registry serves
// it): app/network/di/JsonConverterFactoryProvider takes it as its Json provider. It hands out the
// Json the project's own JsonSerializer is configured with (json/JsonSettings).
package zendesk.core.android.internal.di;

import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonKt;

public final class KotlinxSerializationModule_ProvideJsonFactory implements dagger.internal.Factory<Json> {
    @Override
    public Json get() {
        return JsonKt.Json(Json.Default, json.JsonSettings.INSTANCE);
    }
}
