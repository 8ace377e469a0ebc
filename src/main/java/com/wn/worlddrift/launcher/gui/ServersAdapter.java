/*
 * Lists servers in a RecyclerView and lets the user pick one by tapping its row. The selected
 * server ID is read from the "SERVER_IDD" preference on construction. It is compared against each
 * row's ID from ServerIdResolver during binding and written back on each tap. After a tap only the
 * previously selected row and the tapped row are rebound. Each row shows up to three tinted text
 * badges taken from the server's sub-icons.
 */
package com.wn.worlddrift.launcher.gui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.wn.worlddrift.R;
import com.wn.worlddrift.launcher.model.Servers;
import com.wn.worlddrift.launcher.storage.Preferences;
import com.wn.worlddrift.launcher.util.ServerIdResolver;

import io.github.ytam.customtoast.CustomToast;

import java.util.ArrayList;

public class ServersAdapter extends RecyclerView.Adapter<ServersAdapter.ServersViewHolder> {

    Context context;
    ArrayList<Servers> serversList;
    /**
     * -1 means no server is selected; findPositionByServerId returns NO_POSITION for it.
     */
    private int lastSelectedServerId = -1;

    private static final String[] DEFAULT_SUB_ICON_TINTS = {
            "#AEA09132",
            "#AE327AA0",
            "#AEA03232"
    };

    public ServersAdapter(Context context, ArrayList<Servers> serversSeries) {
        this.context = context;
        this.serversList = serversSeries;

        // A value that does not parse as an integer, or a negative one, leaves the selection at
        // -1.
        String selectedServer = Preferences.getString(context.getApplicationContext(), "SERVER_IDD");

        try {
            int savedServerId = Integer.parseInt(selectedServer);
            if (savedServerId >= 0) {
                lastSelectedServerId = savedServerId;
            }
        } catch (NumberFormatException ignored) {
        }
    }

    @Override
    public ServersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.wn_launch_server, parent, false);
        return new ServersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServersViewHolder holder, int position) {
        Servers servers = serversList.get(position);
        // findPositionByServerId makes the same resolver call with the same position, so a row's
        // ID here and during lookup agree.
        int serverId = ServerIdResolver.resolveServerId(servers, position);

        holder.name.setText(servers.getName());

        bindSubIcons(holder, servers);

        if (lastSelectedServerId == serverId) {
            holder.subName.setText("Сервер выбран");
            holder.subName.setTextColor(Color.parseColor("#89D200"));
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.subName.setText("* Нажмите чтобы выбрать");
            holder.subName.setTextColor(Color.parseColor("#81FFFFFF"));
            holder.selectIcon.setVisibility(View.GONE);
        }

        // The old position is found before the selected ID changes, otherwise both lookups would
        // find the tapped row. For example, with ID 2 at position 1 selected, tapping ID 5 at
        // position 3 rebinds positions 1 and 3. Tapping the already selected row rebinds it twice
        // with no visible change.
        holder.container.setOnClickListener(v -> {
            int oldPosition = findPositionByServerId(lastSelectedServerId);
            lastSelectedServerId = serverId;
            int newPosition = findPositionByServerId(serverId);

            if (oldPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(oldPosition);
            }

            if (newPosition != RecyclerView.NO_POSITION) {
                notifyItemChanged(newPosition);
            }

            CustomToast.success(
                    context.getApplicationContext(),
                    "Вы выбрали сервер: " + servers.getName(),
                    Toast.LENGTH_SHORT
            );

            // Stored as a string under the same key the constructor parses, so the choice is
            // restored the next time an adapter is built.
            Preferences.putString(
                    context.getApplicationContext(),
                    "SERVER_IDD",
                    String.valueOf(serverId)
            );
        });
    }

    private int findPositionByServerId(int serverId) {
        if (serverId < 0) {
            return RecyclerView.NO_POSITION;
        }

        // Linear scan; if IDs repeat, the first matching row wins.
        for (int i = 0; i < serversList.size(); i++) {
            Servers servers = serversList.get(i);

            if (ServerIdResolver.resolveServerId(servers, i) == serverId) {
                return i;
            }
        }

        return RecyclerView.NO_POSITION;
    }

    @Override
    public int getItemCount() {
        return serversList.size();
    }

    private void bindSubIcons(ServersViewHolder holder, Servers servers) {
        // Holders are recycled, so every slot is cleared first; otherwise badges from a previously
        // bound server would remain.
        for (TextView icon : holder.subIcons) {
            icon.setVisibility(View.GONE);
            icon.setText("");
        }

        int visibleIconsCount = 0;

        // Non-blank sub-icons fill slots left to right, and filling stops once all three slots are
        // used. Example: sub-icons [blank, "NEW", "X"] put "NEW" in slot 0 and "X" in slot 1 and
        // leave slot 2 hidden; the default tint follows the slot index, not the sub-icon index.
        for (Servers.ServerSubIcon subIcon : servers.getSubIcons()) {
            if (visibleIconsCount >= holder.subIcons.length) {
                break;
            }

            if (subIcon == null || isBlank(subIcon.getText())) {
                continue;
            }

            TextView icon = holder.subIcons[visibleIconsCount];
            icon.setText(subIcon.getText().trim());
            applyBackgroundTint(icon, subIcon.getBackgroundTint(), DEFAULT_SUB_ICON_TINTS[visibleIconsCount]);
            icon.setVisibility(View.VISIBLE);

            visibleIconsCount++;
        }
    }

    /**
     * A blank color uses the fallback, and a missing leading # is added, so "FF0000" becomes
     * "#FF0000". If Color.parseColor rejects the result with IllegalArgumentException, the
     * fallback tint is applied instead.
     */
    private void applyBackgroundTint(TextView icon, String color, String fallbackColor) {
        try {
            String safeColor = color;

            if (isBlank(safeColor)) {
                safeColor = fallbackColor;
            }

            safeColor = normalizeColor(safeColor, fallbackColor);

            icon.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(safeColor))
            );
        } catch (IllegalArgumentException ignored) {
            icon.setBackgroundTintList(
                    ColorStateList.valueOf(Color.parseColor(fallbackColor))
            );
        }
    }

    private String normalizeColor(String color, String fallbackColor) {
        if (isBlank(color)) {
            return fallbackColor;
        }

        String normalized = color.trim();

        if (!normalized.startsWith("#")) {
            normalized = "#" + normalized;
        }

        return normalized;
    }

    private boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static class ServersViewHolder extends RecyclerView.ViewHolder {
        ConstraintLayout container;
        TextView name;
        TextView subName;
        ImageView selectIcon;

        /**
         * Badge views in slot order; the array's length of three caps the badges shown and lines
         * up by index with DEFAULT_SUB_ICON_TINTS.
         */
        TextView[] subIcons;

        public ServersViewHolder(View itemView) {
            super(itemView);

            container = itemView.findViewById(R.id.wnSrv);
            name = itemView.findViewById(R.id.wnSrvName);
            subName = itemView.findViewById(R.id.wnSrvSubName);

            subIcons = new TextView[]{
                    itemView.findViewById(R.id.wnSrvSubIcon0),
                    itemView.findViewById(R.id.wnSrvSubIcon1),
                    itemView.findViewById(R.id.wnSrvSubIcon2)
            };

            selectIcon = itemView.findViewById(R.id.wnSrvSelectIcon);
        }
    }
}
