/*
 * Renders each ServerInfo as a row in a flat ListView, with a flag, city text, an optional VIP
 * badge, availability styling and a latency label. Rows are recycled through a ViewHolder stored
 * as the view's tag, so sizing and view lookups happen only when a new row is inflated, while each
 * bind reapplies the per-item content. Images come from BitmapCache by asset paths built from the
 * server's country name, and latency colors come from ServerManager.
 */
package speed.vpn.master.proxy.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.util.BitmapCache;

public class ServerAdapter extends BaseAdapter {
    private ArrayList<ServerInfo> servers;
    private Context context;

    /**
     * The list is held by reference, so later changes to it appear once the adapter is refreshed.
     */
    public ServerAdapter(Context context, ArrayList<ServerInfo> servers) {
        this.servers = servers;
        this.context = context;
    }

    @Override
    public int getCount() {
        return servers.size();
    }

    @Override
    public Object getItem(int position) {
        if(servers != null) return servers.get(position);
        return null;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow list order rather than server identity.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ServerInfo item = (ServerInfo) this.getItem(position);
        View view;
        ViewHolder holder;
        // Only a freshly inflated row is sized and has its child views looked up; a recycled row
        // reuses the holder kept in its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            view = View.inflate(this.context, R.layout.server_listview_item, null);
            WindowManager wm = (WindowManager)this.context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);
            int screenWidth = dm.widthPixels;
            int screenHeight = dm.heightPixels;
            // Row size scaled from a 375x667 reference screen
            RelativeLayout main = view.findViewById(R.id.item_row);
            // For example, on a 1080x1920 screen, 1080*330/375 gives 950 px wide and 1920*50/667
            // gives 143 px tall, because integer division truncates.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(screenWidth * 330 / 375, screenHeight * 50 / 667);
            main.setLayoutParams(params);
            holder.flagIcon = view.findViewById(R.id.target_flag_view);
            holder.nameText = view.findViewById(R.id.target_country_view);
            holder.statusIcon = view.findViewById(R.id.has_clicked_view);
            holder.vipIcon = view.findViewById(R.id.vip_server_view);
            holder.pingText = view.findViewById(R.id.cost_time_view);
            holder.row = view.findViewById(R.id.item_row);
            view.setTag(holder);
            holder.flagIcon.setTag(item);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        holder.flagIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this.context, "assets/res/country_drawable/" + item.getCountryName() + "@2x" + ".png"));
        // Only VIP level 1 shows the badge. Any other level hides it with GONE, which also clears
        // a badge left behind by a recycled row.
        if(item.getVipLevel() == 1){
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this.context, "assets/res/server_drawable/vip_server.png"));
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        // Both branches set the background, text color and status icon, so a recycled row does not
        // keep styling from another server.
        if(item.isAvailable()){
            holder.nameText.setTextColor(0xffffffff);
            holder.row.setBackground(context.getResources().getDrawable(R.drawable.selected_selector));
            holder.statusIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this.context, "assets/res/server_drawable/server_clicked.png"));
        } else {
            holder.row.setBackground(context.getResources().getDrawable(R.drawable.normal_selector));
            holder.nameText.setTextColor(0xff000000);
            holder.statusIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(this.context, "assets/res/server_drawable/server_not_clicked.png"));
        }

        String name = item.getCityInfo();
        holder.nameText.setText(name);
        holder.nameText.setTextSize(16.0f);
        try {
            // Reported latency scaled by the server's factor; 1000ms or more counts as unreachable
            int ping = (int) ((float) Integer.parseInt(item.getDelayTime()) * item.getRate());
            holder.pingText.setTextColor(ServerManager.getInstance().getSignalColor(ping));
            if (ping >= 1000) {
                holder.pingText.setText("--");
            } else {
                holder.pingText.setText(ping + "ms");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.pingText.setText("--");
        }
        return view;
    }

    /**
     * Inner class holding the looked-up child views of one row, so getView avoids repeated
     * findViewById calls.
     */
    class ViewHolder {
        public ImageView vipIcon;
        public ImageView statusIcon;
        public ImageView flagIcon;
        public TextView nameText;
        public TextView pingText;
        public RelativeLayout row;
    }

}
