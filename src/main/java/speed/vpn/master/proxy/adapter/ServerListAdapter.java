/*
 * Backs an ExpandableListView in which each group is a CountryServers entry and its children are
 * that country's ServerInfo list. Group rows show a flag and country name, with arrows and a
 * divider that follow the expanded state. Child rows show a flag, city, VIP badge, availability
 * icon, signal icon and latency label. Both row kinds are recycled through holders stored as view
 * tags, and each bind reapplies all visible state. Images load from BitmapCache by asset path,
 * while latency colors and signal icons come from ServerManager.
 */
package speed.vpn.master.proxy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.melnovio.vpn.master.proxy.R;
import speed.vpn.master.proxy.server.CountryServers;
import speed.vpn.master.proxy.server.ServerInfo;
import speed.vpn.master.proxy.state.ServerManager;
import speed.vpn.master.proxy.util.BitmapCache;

public class ServerListAdapter extends BaseExpandableListAdapter{
    private List<CountryServers> groups;
    private Context context;

    /**
     * The group list is held by reference, and positions passed in by the list view index straight
     * into it and into each group's server list.
     */
    public ServerListAdapter(Context context, ArrayList<CountryServers> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getServers().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // A child id is just its child position, so the same id repeats across groups; getGroupId
        // likewise returns the group position.
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent){
        ChildViewHolder holder;
        // Inflating against the parent with attachToRoot false applies the parent's layout params
        // without adding the view, which the list view does itself.
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.server_list_child_item, parent, false);
            holder = new ChildViewHolder();
            holder.flagIcon = convertView.findViewById(R.id.target_flag_view);
            holder.nameText = convertView.findViewById(R.id.target_country_view);
            holder.statusIcon = convertView.findViewById(R.id.has_clicked_view);
            holder.vipIcon = convertView.findViewById(R.id.vip_server_view);
            holder.pingText = convertView.findViewById(R.id.cost_time_view);
            holder.signalIcon = convertView.findViewById(R.id.signal_icon);
            holder.selectedMark = convertView.findViewById(R.id.relativeLayout);
            holder.row = convertView.findViewById(R.id.item_row);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        // The item is read after the holder is ready, so a recycled row is rebound to this server.
        ServerInfo s = groups.get(groupPosition).getServers().get(childPosition);
        holder.flagIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/country_drawable/" + s.getCountryName() + "@2x.png"));
        // The last child of a group gets the closing background and shows the view held as
        // selectedMark. Other children get the middle shape and hide it, so a recycled row is
        // reset either way.
        if(isLastChild){
            holder.row.setBackgroundResource(R.drawable.child_item_shape);
            holder.selectedMark.setVisibility(View.VISIBLE);
        } else {
            holder.row.setBackgroundResource(R.drawable.center_shape);
            holder.selectedMark.setVisibility(View.GONE);
        }
        // Only level 1 shows the badge, and GONE clears any badge a recycled row carried.
        if(s.getVipLevel() == 1){
            holder.vipIcon.setVisibility(View.VISIBLE);
            holder.vipIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/server_drawable/vip_server.png"));
        } else {
            holder.vipIcon.setVisibility(View.GONE);
        }
        // Unlike the flat list, availability here switches only the status icon; the name text is
        // black for every child.
        if(s.isAvailable()){
            holder.statusIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/server_drawable/server_clicked.png"));
        } else {
            holder.statusIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/server_drawable/server_not_clicked.png"));
        }
        holder.nameText.setTextColor(0xff000000);
        holder.nameText.setText(s.getCityInfo());
        try {
            // Reported latency scaled by the server's factor; 1000ms or more counts as unreachable
            int ping = (int) ((float) Integer.parseInt(s.getDelayTime()) * s.getRate());
            holder.pingText.setTextColor(ServerManager.getInstance().getSignalColor(ping));
            holder.signalIcon.setImageResource(ServerManager.getInstance().getSignalIcon(ping));
            if (ping >= 1000) {
                holder.signalIcon.setVisibility(View.GONE);
                holder.pingText.setText("--");
            } else {
                holder.signalIcon.setVisibility(View.VISIBLE);
                holder.pingText.setText(ping + "ms");
            }
        } catch (Exception e) {
            e.printStackTrace();
            holder.signalIcon.setVisibility(View.GONE);
            holder.pingText.setText("--");
        }
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count is the size of the group's server list, so an empty list gives a group that
        // expands to nothing.
        return groups.get(groupPosition).getServers().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    /**
     * The expand flag is the group's current expanded state, supplied by the list view on every
     * bind.
     */
    @Override
    public View getGroupView(int groupPosition, boolean expand, View convertView, ViewGroup parent){
        GroupViewHolder holder;
        if(convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            convertView = inflater.inflate(R.layout.server_list_group_item, parent, false);
            holder = new GroupViewHolder();
            holder.flagIcon = convertView.findViewById(R.id.target_flag_view);
            holder.arrowUp = convertView.findViewById(R.id.up);
            holder.arrowDown = convertView.findViewById(R.id.down);
            holder.titleText = convertView.findViewById(R.id.target_country_view);
            holder.divider = convertView.findViewById(R.id.divide_line);
            holder.row = convertView.findViewById(R.id.item_row);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }
        CountryServers group = groups.get(groupPosition);
        // An expanded group uses the open background, hides the divider and shows the up arrow. A
        // collapsed group shows the divider and the down arrow. Each branch sets all three, so
        // recycled group rows switch cleanly.
        if(expand){
            holder.row.setBackgroundResource(R.drawable.group_item_expand_shape);
            holder.divider.setVisibility(View.GONE);
            holder.arrowDown.setVisibility(View.GONE);
            holder.arrowUp.setVisibility(View.VISIBLE);
        } else {
            holder.row.setBackgroundResource(R.drawable.group_item_notexpand_shape);
            holder.divider.setVisibility(View.VISIBLE);
            holder.arrowUp.setVisibility(View.GONE);
            holder.arrowDown.setVisibility(View.VISIBLE);
        }
        String code = group.getCode();
        holder.titleText.setText(group.countryNameFromCode(code));
        holder.flagIcon.setImageDrawable(BitmapCache.getInstance().getDrawable(context, "assets/res/country_drawable/" + code + "@2x.png"));
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    /**
     * Every child is selectable, so child clicks reach the list's click listener.
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * These static holders keep the looked-up views of one child row or one group row.
     */
    static class ChildViewHolder {
        public ImageView flagIcon;
        public ImageView vipIcon;
        public TextView nameText;
        public TextView pingText;
        public ImageView signalIcon;
        public ImageView statusIcon;
        public View selectedMark;
        public RelativeLayout row;
    }
    static class GroupViewHolder {
        public ImageView flagIcon;
        public ImageView arrowUp;
        public ImageView arrowDown;
        public TextView titleText;
        public View divider;
        public RelativeLayout row;
    }
}
