/*
 * Lists NbHistoryHelper entries, each with a remote image, a code and four totals (gross weight,
 * net weight, diamond carats, stone carats). The image address is built from the bucket name in
 * SingletonClass plus the entry's filename, and Glide loads it. Tapping a card opens ZoomImage for
 * that single file. The context is captured when the first holder is created and is then reused
 * for image loading and navigation.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.ZoomImage;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.NbHistoryHelper;

import java.util.ArrayList;

public class NbHistoryAdapter extends RecyclerView.Adapter<NbHistoryAdapter.viewMaker> {

    private ArrayList<NbHistoryHelper> NbHistoryList;

    /**
     * Set in onCreateViewHolder from the parent. RecyclerView creates a holder before binding one,
     * so it is set before onBindViewHolder uses it.
     */
    private Context ctx;

    public NbHistoryAdapter(ArrayList<NbHistoryHelper> subs) {
        this.NbHistoryList = subs;
    }


    @NonNull
    @Override
    public viewMaker onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        ctx = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.nb_history_list_item, parent, false);
        return new viewMaker(v);
    }


    @Override
    public void onBindViewHolder(@NonNull viewMaker holder, int position) {

         // The address joins the bucket name, the necklace_builder folder and the entry's
         // filename. A failed load shows default_img.
         String img= "https://s3-ap-southeast-1.amazonaws.com/"+ SingletonClass.getinstance().BUCKET_NAME+"/necklace_builder/"+
                 NbHistoryList.get(position).getFilename();

        GlideApp.with(ctx).load(img).apply(new RequestOptions().error(R.drawable.default_img)).into(holder.img);
         // An empty code, or the literal text "null+null", is shown as "-".
         if(!NbHistoryList.get(position).getCode().isEmpty()&&!NbHistoryList.get(position).getCode().equalsIgnoreCase("null+null")) {
             holder.codes.setText(NbHistoryList.get(position).getCode());
         }else {
             holder.codes.setText("-");
         }
         holder.gwt.setText(NbHistoryList.get(position).getTotal_grosswt());
         holder.nwt.setText(NbHistoryList.get(position).getTotal_netwt());
         holder.dia.setText(NbHistoryList.get(position).getTotal_dia_cts());
         holder.stone.setText(NbHistoryList.get(position).getTotal_stone_cts());


         // The position is read when the tap happens, not when the row is bound, so the filename
         // matches the item the holder shows at that moment.
         holder.mainView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 ArrayList<String> filename = new ArrayList<>();
                 filename.add(NbHistoryList.get(holder.getBindingAdapterPosition()).getFilename());
                 Intent i = new Intent(ctx, ZoomImage.class);
                 // ZoomImage receives a one-element list with the file name, plus mode "nb".
                 i.putExtra("img_names", filename);
                 i.putExtra("mode", "nb");
                 ctx.startActivity(i);
             }
         });

    }


    @Override
    public int getItemCount() {
        return NbHistoryList.size();
    }

    class viewMaker extends RecyclerView.ViewHolder {

        CardView mainView;
        ImageView img;
        TextView codes,gwt,nwt,dia,stone;

        viewMaker(View itemView) {
            super(itemView);

            mainView=itemView.findViewById(R.id.mainView);
            img=itemView.findViewById(R.id.img);
            codes=itemView.findViewById(R.id.codes);
            gwt=itemView.findViewById(R.id.gwt);
            nwt=itemView.findViewById(R.id.nwt);
            dia=itemView.findViewById(R.id.dia);
            stone=itemView.findViewById(R.id.stone);
        }
    }
}
