/*
 * Binds each entry of the activity's datas list to an editable row with two switch checkboxes and
 * two alarm-value fields, and writes every change straight back into that same list. getView fills
 * a row and installs click listeners. The two TextWatcher classes are attached once per inflated
 * row; they read the row index from their EditText's tag and put a copied EDLoopDataBtiot carrying
 * the new value into that slot. VOLT entries keep a lower and an upper bound in one AVAL string,
 * while other types show AVAL and DVAL in separate fields. The etLower and etUpper fields are
 * shared by all rows and by both watchers.
 */
package com.dalnobex.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnobex.activity.R;
import com.dalnobex.activity.UpdateLoopAlarm3Activity;
import com.dalnobex.model.EDLoopDataBtiot;

public class UpdateLoopAlarm3Adapter extends BaseAdapter {
    private UpdateLoopAlarm3Activity activity;
    private LayoutInflater layoutInflater;
    /**
     * Last upper bound split out of a VOLT entry's AVAL, shared by every row. getView and the
     * lower-field watcher overwrite it, and the upper-field watcher compares typed text against
     * it.
     */
    private String etUpper = "0";
    /**
     * Last lower bound split out of a VOLT entry's AVAL, shared by every row. getView and the
     * upper-field watcher overwrite it, and the lower-field watcher compares typed text against
     * it.
     */
    private String etLower = "0";

    public UpdateLoopAlarm3Adapter(UpdateLoopAlarm3Activity activity) {
        super();
        this.activity = activity;
        layoutInflater = LayoutInflater.from(this.activity);
    }

    @Override
    public int getCount() {
        // Zero when the activity's list is null or empty, so the list shows nothing instead of
        // throwing.
        if (activity.datas != null && activity.datas.size() > 0) {
            return activity.datas.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the activity's entry itself. This adapter replaces entries rather than changing
        // them, so an object obtained here does not reflect later edits.
        return activity.datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Watchers are attached only on this first inflation, and a recycled view keeps them.
            // That is why the row index lives in each EditText's tag rather than inside the
            // watcher.
            convertView = layoutInflater.inflate(R.layout.lv_item_loopalarm3, null);
            viewHolder = new ViewHolder();
            viewHolder.llAlarmBvalue = (LinearLayout) convertView.findViewById(R.id.ll_AlarmBvalue);
            viewHolder.llAlarmTvalue = (LinearLayout) convertView.findViewById(R.id.ll_AlarmTvalue);
            viewHolder.tvLoopName = (TextView) convertView.findViewById(R.id.tv_LoopName);
            viewHolder.cbLoopOnOff = (CheckBox) convertView.findViewById(R.id.cb_LoopOnOff);
            viewHolder.etAlarmTvalue = (EditText) convertView.findViewById(R.id.et_AlarmTvalue);
            viewHolder.tvLoopUnit3 = (TextView) convertView.findViewById(R.id.tv_LoopUnit3);
            viewHolder.cbTuokouOnOff = (CheckBox) convertView.findViewById(R.id.cb_TuokouOnOff);
            viewHolder.etAlarmBvalue = (EditText) convertView.findViewById(R.id.et_AlarmBvalue);
            viewHolder.tvLoopUnit4 = (TextView) convertView.findViewById(R.id.tv_LoopUnit4);

            viewHolder.etAlarmTvalue.setTag(position);
            viewHolder.etAlarmBvalue.setTag(position);
            viewHolder.etAlarmTvalue.addTextChangedListener(new TWAlarmValue(viewHolder));
            viewHolder.etAlarmBvalue.addTextChangedListener(new TWTuokouValue(viewHolder));

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            // Refreshing the tags on reuse makes the already-attached watchers write to the row
            // now shown, not to the row the view was first inflated for.
            viewHolder.etAlarmTvalue.setTag(position);
            viewHolder.etAlarmBvalue.setTag(position);
        }
        // A null entry skips all binding and listener setup for this row.
        if (activity.datas.get(position) != null) {
            // Only VOLT rows show the lower-bound field, and only SMOKE rows hide the upper field.
            // For example, a SMOKE row shows neither alarm field, a VOLT row shows both, and any
            // other type shows only the upper one.
            if (activity.datas.get(position).getTYPE().equals("VOLT")) {
                viewHolder.llAlarmBvalue.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llAlarmBvalue.setVisibility(View.GONE);
            }
            if (activity.datas.get(position).getTYPE().equals("SMOKE")) {
                viewHolder.llAlarmTvalue.setVisibility(View.GONE);
            } else {
                viewHolder.llAlarmTvalue.setVisibility(View.VISIBLE);
            }

            viewHolder.tvLoopName.setText(activity.datas.get(position).getNAME());
            // "I" checks the box and any other value, such as "O", leaves it unchecked. The switch
            // value must be non-null for this equals call.
            if (activity.datas.get(position).getLOOPSWITCH().equals("I")) {
                viewHolder.cbLoopOnOff.setChecked(true);
            } else {
                viewHolder.cbLoopOnOff.setChecked(false);
            }
            if (activity.datas.get(position).getTKSWITCH().equals("I")) {
                viewHolder.cbTuokouOnOff.setChecked(true);
            } else {
                viewHolder.cbTuokouOnOff.setChecked(false);
            }
            if (activity.datas.get(position).getTYPE().equals("VOLT")) {//电压
                // alarm value is stored as "lower:upper"
                String alarmValue[] = activity.datas.get(position).getAVAL().split(":");
                // AVAL must contain a colon, or alarmValue[1] throws. For example, "180:250" sets
                // etLower to "180" and etUpper to "250", and the upper field shows 250 while the
                // lower field shows 180.
                etLower = alarmValue[0];
                etUpper = alarmValue[1];
                // setText fires the watcher attached to this field, so binding itself runs
                // afterTextChanged. With the values above, the upper-field watcher rebuilds
                // "180:250" and stores an equal copy.
                viewHolder.etAlarmTvalue.setText(alarmValue[1]);
                viewHolder.tvLoopUnit3.setText(activity.datas.get(position).getUNIT());

                viewHolder.etAlarmBvalue.setText(alarmValue[0]);
                viewHolder.tvLoopUnit4.setText(activity.datas.get(position).getUNIT());
            } else {
                // Non-VOLT rows put AVAL in the upper field and DVAL in the lower one, both with
                // the same unit.
                viewHolder.etAlarmTvalue.setText(activity.datas.get(position).getAVAL());
                viewHolder.tvLoopUnit3.setText(activity.datas.get(position).getUNIT());
                viewHolder.etAlarmBvalue.setText(activity.datas.get(position).getDVAL());
                viewHolder.tvLoopUnit4.setText(activity.datas.get(position).getUNIT());
            }
            // A final copy lets the anonymous listeners reach the holder. The listeners are
            // replaced on every bind, so each one captures the position now shown.
            final ViewHolder holder = viewHolder;
            viewHolder.cbLoopOnOff.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Copies every field into a new EDLoopDataBtiot, changes only LOOPSWITCH, and
                    // puts the copy in the list slot.
                    EDLoopDataBtiot eDLoop = new EDLoopDataBtiot();
                    // A CheckBox has already toggled when its click listener runs, so isChecked
                    // gives the new state.
                    if (holder.cbLoopOnOff.isChecked()) {
                        eDLoop.setLOOPSWITCH("I");
                    } else {
                        eDLoop.setLOOPSWITCH("O");
                    }
                    eDLoop.setAVAL(activity.datas.get(position).getAVAL());
                    eDLoop.setDVAL(activity.datas.get(position).getDVAL());
                    eDLoop.setLOOP(activity.datas.get(position).getLOOP());
                    eDLoop.setNAME(activity.datas.get(position).getNAME());
                    eDLoop.setTKSWITCH(activity.datas.get(position).getTKSWITCH());
                    eDLoop.setTYPE(activity.datas.get(position).getTYPE());
                    eDLoop.setUNIT(activity.datas.get(position).getUNIT());
                    activity.datas.set(position, eDLoop);
                    // Rebinding pushes the new state through getView. That re-sets both fields'
                    // text, so the watchers run again.
                    notifyDataSetChanged();
                }
            });
            viewHolder.cbTuokouOnOff.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Same copy-and-replace as the loop switch, changing only TKSWITCH.
                    EDLoopDataBtiot eDLoop = new EDLoopDataBtiot();
                    if (holder.cbTuokouOnOff.isChecked()) {
                        eDLoop.setTKSWITCH("I");
                    } else {
                        eDLoop.setTKSWITCH("O");
                    }

                    eDLoop.setAVAL(activity.datas.get(position).getAVAL());
                    eDLoop.setDVAL(activity.datas.get(position).getDVAL());
                    eDLoop.setLOOP(activity.datas.get(position).getLOOP());
                    eDLoop.setNAME(activity.datas.get(position).getNAME());
                    eDLoop.setLOOPSWITCH(activity.datas.get(position).getLOOPSWITCH());
                    eDLoop.setTYPE(activity.datas.get(position).getTYPE());
                    eDLoop.setUNIT(activity.datas.get(position).getUNIT());
                    activity.datas.set(position, eDLoop);
                    notifyDataSetChanged();
                }
            });
        }
        return convertView;
    }

    /**
     * Saves edits of the upper alarm field into datas. It does not call notifyDataSetChanged, so
     * typing does not rebind the list.
     */
    class TWAlarmValue implements TextWatcher {
        private ViewHolder holder;

        public TWAlarmValue(ViewHolder holder) {
            super();
            this.holder = holder;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The row index comes from the tag that getView refreshes, because a reused holder
            // moves between rows.
            int pos = (Integer) holder.etAlarmTvalue.getTag();
            // Empty or one-character text is never stored, and text equal to both etUpper and the
            // whole AVAL is skipped. For example, typing "2", "6", "0" stores nothing at "2", then
            // stores "26", then "260".
            if (s.toString() != null && s.toString().length() > 1 && !(s.toString().equals(etUpper) && s.toString().equals(activity.datas.get(pos).getAVAL()))) {
                EDLoopDataBtiot eDLoop = new EDLoopDataBtiot();
                if (activity.datas.get(pos).getTYPE().equals("VOLT")) {
                    // Keeps the stored lower bound and refreshes etLower. With AVAL "180:250" and
                    // "260" typed, the new AVAL is "180:260".
                    String alarmValue[] = activity.datas.get(pos).getAVAL().split(":");
                    etLower = alarmValue[0];
                    eDLoop.setAVAL(etLower + ":" + s.toString());
                } else {
                    // For non-VOLT rows, the typed text becomes the whole AVAL.
                    eDLoop.setAVAL(s.toString());
                }
                eDLoop.setDVAL(activity.datas.get(pos).getDVAL());
                eDLoop.setLOOP(activity.datas.get(pos).getLOOP());
                eDLoop.setLOOPSWITCH(activity.datas.get(pos).getLOOPSWITCH());
                eDLoop.setNAME(activity.datas.get(pos).getNAME());
                eDLoop.setTKSWITCH(activity.datas.get(pos).getTKSWITCH());
                eDLoop.setTYPE(activity.datas.get(pos).getTYPE());
                eDLoop.setUNIT(activity.datas.get(pos).getUNIT());
                activity.datas.set(pos, eDLoop);
            }
        }

    }

    /**
     * Saves edits of the lower alarm field. For VOLT rows it rebuilds AVAL around the stored upper
     * bound.
     */
    class TWTuokouValue implements TextWatcher {
        private ViewHolder mHolder;

        public TWTuokouValue(ViewHolder holder) {
            super();
            this.mHolder = holder;
        }


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            int pos = (Integer) mHolder.etAlarmBvalue.getTag();
            // Uses the same length and unchanged-value guard as the upper-field watcher, but
            // compares against etLower.
            if (s.toString() != null && s.toString().length() > 1 && !(s.toString().equals(etLower) && s.toString().equals(activity.datas.get(pos).getAVAL()))) {
                EDLoopDataBtiot eDLoop = new EDLoopDataBtiot();
                if (activity.datas.get(pos).getTYPE().equals("VOLT")) {
                    String alarmValue[] = activity.datas.get(pos).getAVAL().split(":");
                    etUpper = alarmValue[1];
                    // etUpper is first refreshed from the stored entry. With AVAL "180:260" and
                    // "190" typed, the new AVAL is "190:260".
                    eDLoop.setAVAL(s.toString() + ":" + etUpper);
                } else {
                    // Other rows show DVAL in this (hidden) field, so their alarm value is kept.
                    eDLoop.setAVAL(activity.datas.get(pos).getAVAL());
                }
                // DVAL is always copied from the current entry, so for non-VOLT rows this watcher
                // stores an unchanged copy.
                eDLoop.setDVAL(activity.datas.get(pos).getDVAL());
                eDLoop.setLOOP(activity.datas.get(pos).getLOOP());
                eDLoop.setLOOPSWITCH(activity.datas.get(pos).getLOOPSWITCH());
                eDLoop.setNAME(activity.datas.get(pos).getNAME());
                eDLoop.setTKSWITCH(activity.datas.get(pos).getTKSWITCH());
                eDLoop.setTYPE(activity.datas.get(pos).getTYPE());
                eDLoop.setUNIT(activity.datas.get(pos).getUNIT());
                activity.datas.set(pos, eDLoop);
            }
        }

    }

    /**
     * Child views of one row, looked up once at inflation and kept in the row view's tag.
     */
    class ViewHolder {

        private LinearLayout llAlarmBvalue;
        private LinearLayout llAlarmTvalue;

        private TextView tvLoopName;

        private CheckBox cbLoopOnOff;
        private EditText etAlarmTvalue;
        private TextView tvLoopUnit3;
        private CheckBox cbTuokouOnOff;
        private EditText etAlarmBvalue;
        private TextView tvLoopUnit4;
    }

}
