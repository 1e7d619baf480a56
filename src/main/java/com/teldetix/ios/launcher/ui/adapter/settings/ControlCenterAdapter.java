/*
 * Binds control-center entries into settings rows, each with a name, an icon chosen by the entry's
 * numeric id, a background tint from the entry, an action button and a drag handle. The isIncluded
 * flag is fixed at construction and sets the row style. Included rows get a remove button and a
 * drag handle. Other rows get an add button, no handle image, and a divider that this adapter
 * manages. Handle presses and action clicks go out through ControlCenterAdapterListener.
 * ControlCenterTouchHelperCallback calls onMove, which reorders the list that getList exposes and
 * then calls onMoved.
 */
package com.teldetix.ios.launcher.ui.adapter.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.home.base.util.Log;
import com.teldetix.ios.launcher.model.ControlCenterDB;
import com.teldetix.ios.launcher.util.AppSettings;
import com.braletor.os.launcher.R;
import com.braletor.os.launcher.databinding.ItemActivitySettingsControlCenterBinding;

import java.util.ArrayList;

public class ControlCenterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Starts empty and is read directly by getItemCount and onBindViewHolder, so changes made
     * through getList show only after a notify call.
     */
    private ArrayList<ControlCenterDB> list = new ArrayList<>();
    /**
     * Set once in the constructor; the ViewHolder reads it to pick button icons, and
     * onBindViewHolder reads it to decide whether to touch the divider.
     */
    private boolean isIncluded;
    private Context context;
    /**
     * Optional; every call site checks it for null first.
     */
    private ControlCenterAdapterListener controlCenterAdapterListener;

    public ControlCenterAdapter(Context context, boolean included) {
        this.isIncluded = included;
        this.context = context;
    }

    /**
     * Returns the live list itself, the same object onMove reorders.
     */
    public ArrayList<ControlCenterDB> getList() {
        return list;
    }


    public void setControlCenterAdapterListener(ControlCenterAdapterListener controlCenterAdapterListener) {
        this.controlCenterAdapterListener = controlCenterAdapterListener;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemActivitySettingsControlCenterBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates this adapter's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        ControlCenterDB item = list.get(position);
        viewHolder.binding.tvName.setText(item.getName());

        // Ids 1 to 22 each map to a fixed drawable, and any other id, such as 0 or 23, falls to
        // the launcher icon. Every branch sets an image, so a recycled holder never keeps the
        // previous row's icon.
        switch (item.getId()) {
            case 1:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_flashlight_on);
                break;
            case 2:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_location_on);
                break;

            case 3:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_brightness_off);
                break;
            case 4:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_camera);
                break;
            case 5:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_alarm);
                break;
            case 6:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_calendar);
                break;
            case 7:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_battery);
                break;
            case 8:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_contact);
                break;
            case 9:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_phone_call);
                break;
            case 10:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_search);
                break;
            case 11:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_email);
                break;
            case 12:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_date);
                break;
            case 13:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_locale);
                break;
            case 14:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_security);
                break;
            case 15:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_storage);
                break;
            case 16:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_calculator);
                break;
            case 17:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_screen_cast);
                break;
            case 18:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_dark_mode);
                break;
            case 19:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_screen_rotation);
                break;
            case 20:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_screenshot);
                break;
            case 21:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_compass);
                break;
            case 22:
                viewHolder.binding.ivIcon.setImageResource(R.drawable.control_center_ic_screen_recorder);
                break;

            default:
                viewHolder.binding.ivIcon.setImageResource(R.mipmap.ic_launcher);
        }


        // The tint is applied by casting the view background to GradientDrawable. If the
        // background is some other drawable type or null, the exception is logged and the row
        // keeps whatever colour it had.
        try {
            ((GradientDrawable) viewHolder.binding.ivIcon.getBackground()).setColor(item.getBgSettings());
         } catch (Exception e) {
            Log.e("onBindViewHolder ControlCenterAdapter", e);
        }


        // For included lists the divider is left as inflated. Otherwise only the last row hides
        // it: with 5 items, position 4 is GONE and 0 to 3 are VISIBLE. Both branches are needed
        // because holders are recycled.
        if (!isIncluded) {
            if (position == list.size() - 1) {
                viewHolder.binding.line.setVisibility(View.GONE);
            } else {
                viewHolder.binding.line.setVisibility(View.VISIBLE);
            }
        }


    }


    /**
     * Called by the touch helper at each step of a drag. The backing list takes the same move as
     * the view (also when the drag jumps several rows). The listener runs only after the list has
     * changed.
     */
    public void onMove(RecyclerView.ViewHolder source, RecyclerView.ViewHolder target) {
        // Both positions are read before the list changes. Remove then add gives the same order as
        // notifyItemMoved: for [A,B,C,D], moving 0 to 2 removes A to get [B,C,D], then inserts at
        // 2 to get [B,C,A,D].
        int from = source.getBindingAdapterPosition(), to = target.getBindingAdapterPosition();
        list.add(to, list.remove(from));
        notifyItemMoved(from, to);



        if (controlCenterAdapterListener != null) {
            controlCenterAdapterListener.onMoved();
        }


    }


    /**
     * Callbacks for the row controls and for reordering; implementers receive only what the
     * adapter passes, with no position for onClickMove.
     */
    public interface ControlCenterAdapterListener {
        void onClickMove(RecyclerView.ViewHolder viewHolder);

        void onClickAction(ControlCenterDB item);

        void onMoved();

    }

    class ViewHolder extends RecyclerView.ViewHolder {
        private ItemActivitySettingsControlCenterBinding binding;


        public ViewHolder(ItemActivitySettingsControlCenterBinding itemView) {
            super(itemView.getRoot());
            this.binding = itemView;

            // Reacts only to ACTION_DOWN and returns false, so the touch is not consumed. The
            // listener is attached even in non-included rows, where the handle image is cleared.
            binding.ivMove.setOnTouchListener(new View.OnTouchListener() {
                @SuppressLint("ClickableViewAccessibility")
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        if (null != controlCenterAdapterListener) {
                            controlCenterAdapterListener.onClickMove(ViewHolder.this);
                        }
                    }
                    return false;
                }
            });
            binding.ivAction.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This check drops clicks while the holder has no adapter position
                    // (NO_POSITION is -1), for example during a removal or layout change.
                    if (getBindingAdapterPosition() >= 0 && list.size() > getBindingAdapterPosition()) {
                        if (controlCenterAdapterListener != null) {
                            controlCenterAdapterListener.onClickAction(list.get(getBindingAdapterPosition()));
                        }
                    }
                }
            });




            // Icons are set once here rather than in bind, which works because isIncluded never
            // changes for an adapter instance.
            if (isIncluded) {
                binding.ivAction.setImageResource(R.drawable.settings_control_center_ic_remove);
            } else {
                binding.ivAction.setImageResource(R.drawable.settings_control_center_ic_add);
                binding.ivMove.setImageDrawable(null);
            }


            AppSettings.get().darkMode();
            // The icon glyph is tinted white in every theme. The per-entry colour comes from the
            // background set in onBindViewHolder.
            binding.ivIcon.setColorFilter(Color.WHITE);

        }
    }

}
