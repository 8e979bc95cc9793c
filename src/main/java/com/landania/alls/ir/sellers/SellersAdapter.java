/*
 * Binds a list of Seller records to RecyclerView rows that show name and title, address, and up to
 * two phone numbers. Tapping the address opens the seller's coordinates in a map app, falling back
 * to a web map and then to a toast. Tapping a number hands it to ActionRunner.call. Rows are
 * inflated from item_seller, and ViewHolder binds their views through ButterKnife.
 */
package com.landania.alls.ir.sellers;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landania.alls.ir.R;
import com.landania.alls.ir.other.ActionRunner;

import java.util.ArrayList;
import java.util.List;

public class SellersAdapter extends RecyclerView.Adapter<SellersAdapter.ViewHolder> {

  /**
   * Backing list read directly by the adapter; callers fill or replace it and have to notify the
   * adapter themselves.
   */
  public List<Seller> datas = null;
  /**
   * Used to start activities and show toasts; the phone click casts it to Activity, so it has to
   * be one.
   */
  Context ctx;

  public SellersAdapter(Context ctx) {
    datas = new ArrayList<Seller>();
    this.ctx = ctx;
  }

  @Override
  public int getItemCount() {
    return datas.size();
  }

  @Override
  public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    // Row heading in the form name (title); it is also reused as the pin label in the geo query.
    final String title = datas.get(position).getName() + " (" + datas.get(position).getTitle() + ")";
    holder.tvTitle.setText(title);

    holder.tvAddress.setText(datas.get(position).getAddress());
    holder.tvAddress.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        double agentMapX = datas.get(position).getAgentMapX();
        double agentMapY = datas.get(position).getAgentMapY();
        // A zero in either coordinate counts as unset and only shows a toast.
        if (agentMapX != 0d && agentMapY != 0d) {
          try {
            // Example: x 35.7, y 51.4 and heading "A (B)" give geo:35.7,51.4?q=35.7,51.4(A (B)),
            // which asks for a labelled pin at that point.
            Intent intent = new Intent(Intent.ACTION_VIEW,
              Uri.parse("geo:"
                + agentMapX
                + "," + agentMapY
                + "?q="
                + agentMapX
                + "," + agentMapY
                + "(" + title + ")")
            );
            ctx.startActivity(intent);
          } catch (Exception e) {
            // No app handles geo: URIs, try the web map instead
            try {
              String uri = "http://maps.google.com/maps?q=loc:" + agentMapX + "," + agentMapY + " (map)";
              Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
              ctx.startActivity(intent);
            } catch (Exception e1) {
              Toast.makeText(ctx, "موقعیت بر روی نقشه تنظیم نشده است", Toast.LENGTH_LONG).show();
            }
          }
        } else
          Toast.makeText(ctx, "موقعیت بر روی نقشه تنظیم نشده است", Toast.LENGTH_LONG).show();
      }
    });

    // Records which phone rows are hidden so the spacer can be decided after both are handled.
    boolean tel1Hidden = false, tel2Hidden = false;

    // A null number hides its whole frame. Both branches set visibility explicitly because a
    // recycled holder keeps the previous row's state.
    if (datas.get(position).getTel1() == null) {
      holder.flTel1.setVisibility(View.GONE);
      tel1Hidden = true;
    } else {
      holder.flTel1.setVisibility(View.VISIBLE);
      final String tel = datas.get(position).getTel1();

      // The number is captured in a final local, so the click dials this row's value.
      holder.tvTel1.setOnClickListener(view -> ActionRunner.call((Activity) ctx, tel));

      holder.tvTel1.setText(datas.get(position).getTel1());
    }

    if (datas.get(position).getTel2() == null) {
      holder.flTel2.setVisibility(View.GONE);
      tel2Hidden = true;
    } else {
      holder.flTel2.setVisibility(View.VISIBLE);
      final String tel = datas.get(position).getTel2();

      holder.tvTel2.setOnClickListener(view -> ActionRunner.call((Activity) ctx, tel));

      holder.tvTel2.setText(datas.get(position).getTel2());
    }

    // The spacer is only shown when both phone numbers are present
    if (tel1Hidden || tel2Hidden)
      holder.vSpacer.setVisibility(View.GONE);
    else
      holder.vSpacer.setVisibility(View.VISIBLE);
  }

  @NonNull
  @Override
  public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    View view = inflater.inflate(R.layout.item_seller, parent, false);
    return new ViewHolder(view);
  }

  public static class ViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.tvTel1)
    TextView tvTel1;
    @BindView(R.id.tvTel2)
    TextView tvTel2;
    @BindView(R.id.flTel1)
    FrameLayout flTel1;
    @BindView(R.id.flTel2)
    FrameLayout flTel2;
    @BindView(R.id.vSpacer)
    View vSpacer;

    public ViewHolder(@NonNull View itemView) {
      super(itemView);
      // Fills the @BindView fields through the generated SellersAdapter$ViewHolder_ViewBinding.
      ButterKnife.bind(this, itemView);
    }
  }
}
