/*
 * Binds testimonials to rows that show the client's photo, name and review text. ViewMaker is an
 * inner class, so bind() reads the adapter's list and context directly; onBindViewHolder only
 * forwards the position to it.
 */
package com.evravan.jewelflowpro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.evravan.jewelflowpro.R;
import com.evravan.jewelflowpro.helper.GlideApp;
import com.evravan.jewelflowpro.helper.SingletonClass;
import com.evravan.jewelflowpro.models.TestimonialHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class TestimonialAdapter extends RecyclerView.Adapter<TestimonialAdapter.ViewMaker> {

    /**
     * Glide loads are started with this context and tied to its lifecycle.
     */
    Context context;
    private ArrayList<TestimonialHelper> testimonialList;

    public TestimonialAdapter(Context context, ArrayList<TestimonialHelper> testimonialList) {
        this.context = context;
        this.testimonialList = testimonialList;
    }

    @Override
    public ViewMaker onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.testimonial_item, parent, false);

        return new ViewMaker(v);
    }

    @Override
    public void onBindViewHolder(ViewMaker holder, int position) {
        holder.bind(position);
    }

    @Override
    public int getItemCount() {
        return testimonialList.size();
    }

    class ViewMaker extends RecyclerView.ViewHolder {

        CircleImageView imageView;
        TextView tvName, tvReview;

        public ViewMaker(View v) {
            super(v);
            imageView = v.findViewById(R.id.civ_customer_img);
            tvName = v.findViewById(R.id.tvName);
            tvReview = v.findViewById(R.id.tvReview);
        }

        void bind(int position) {
            TestimonialHelper helper = testimonialList.get(position);
            // The image URL is the cdn setting from the shared singleton, then a fixed
            // featured-branding path, then the client's image name. The setting is read on every
            // bind, so it must be loaded before the list is shown.
            String url = SingletonClass.getinstance().settings.get("cdn");
            url = url + "uploads/branding_image/featured/" + helper.getClient_image_name();
            GlideApp
                    .with(context)
                    .load(url)
                    .apply(new RequestOptions().placeholder(R.drawable.default_img))
                    .into(imageView);
            tvName.setText(helper.getClient_name());
            tvReview.setText(helper.getTestimonial_data());
        }
    }

}
