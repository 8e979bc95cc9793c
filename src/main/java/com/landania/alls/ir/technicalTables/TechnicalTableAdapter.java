/*
 * Shows each technical table as a row with its title, and tapping a row posts an
 * EventSelectTechnicalTable holding that table to the default EventBus. onCreateViewHolder
 * inflates a row whose ViewHolder binds tvTitle; onBindViewHolder then fills that title from datas
 * at the given position and sets the row's tap listener. The adapter only reads datas, and
 * whatever fills it must also call a notify method.
 */
package com.landania.alls.ir.technicalTables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landania.alls.ir.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists technical tables by title. Tapping a row posts an EventSelectTechnicalTable.
 */
public class TechnicalTableAdapter extends RecyclerView.Adapter<TechnicalTableAdapter.ViewHolder> {

  /**
   * Public and mutable; callers fill it and must notify the adapter themselves.
   */
  public List<TechnicalTable> datas = null;

  public TechnicalTableAdapter(Context ctx) {
    // Starting with an empty list makes getItemCount return 0 until the list is filled, so the
    // list never reads from null.
    datas = new ArrayList<TechnicalTable>();
  }

  @Override
  public int getItemCount() {
    return datas.size();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // The final local ties the click listener to the table bound now. Holders are recycled, so
    // each bind replaces the listener, and a tap always posts the row's current item.
    final TechnicalTable technicalTable = datas.get(position);
    holder.tvTitle.setText(technicalTable.getTableTitle());
    holder.itemView.setOnClickListener(view -> EventBus.getDefault().post(new EventSelectTechnicalTable(technicalTable)));
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent is
    // passed only so the row's layout params are read correctly.
    View view = inflater.inflate(R.layout.item_technical_table, parent, false);
    return new ViewHolder(view);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills tvTitle through TechnicalTableAdapter$ViewHolder_ViewBinding, which throws if the
      // row layout lacks that view.
      ButterKnife.bind(this, itemView);
    }
  }
}
