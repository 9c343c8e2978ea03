/*
 * Feeds a list of Country entries to an AdapterView, showing each row as a flag image and dial
 * code. A row is inflated once and then recycled: the ViewHolder stored in the view's tag keeps
 * the two child views found by id, so getView only rebinds data. The constructor keeps the
 * caller's list itself rather than a copy.
 */
package app.country;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmetia.goshare.R;

import java.util.ArrayList;
import java.util.List;

public final class CountryAdapter extends BaseAdapter {

    public final Context context;
    public final List<Country> countries;

    public CountryAdapter(Context context, ArrayList<Country> countries) {
        this.context = context;
        this.countries = countries;
    }

    @Override
    public int getCount() {
        return countries.size();
    }

    @Override
    public Object getItem(int position) {
        return countries.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            // 如果 convertView 为空，则创建一个新的视图
            LayoutInflater inflater = LayoutInflater.from(context);
            // attachToRoot is false because the AdapterView adds the row itself; parent is still
            // passed so the row's layout params are resolved.
            convertView = inflater.inflate(R.layout.country_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // 如果 convertView 不为空，则复用视图
            holder = (ViewHolder) convertView.getTag();
        }

        // position must lie in 0..getCount()-1, or List.get throws.
        Country country = countries.get(position);

        holder.flagImage.setImageResource(country.flagResId);
        holder.countryCodeText.setText(country.dialCode);

        return convertView;
    }

    // ViewHolder 类，用于缓存视图组件
    public final class ViewHolder {
        public final ImageView flagImage;
        public final TextView countryCodeText;

        public ViewHolder(View view) {
            flagImage = view.findViewById(R.id.flag_img);
            countryCodeText = view.findViewById(R.id.country_code);
        }
    }
}
