/*
 * Shows photos in a RecyclerView, loading each one from a drawable resource, a file path or a
 * remote URL, depending on the photo's type. For remote photos, URLTYPE picks the size: 3 is
 * large, 2 medium, 1 small and 0 the plain URL. A tap on an image goes to the listener set through
 * setListener, if there is one.
 */
package com.brivonex.doctor.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivonex.commbean.PHOTOTYPE;
import com.brivonex.commbean.PhotoModel;
import com.brivonex.doctor.R;
import com.brivonex.doctor.sdk.image.IAskImageLoader;

import java.io.File;
import java.util.List;

public class RecyclerPhotoAdapter extends RecyclerView.Adapter<RecyclerPhotoAdapter.ViewHolder> {
    public Context mContext;
    public List<PhotoModel> data;
    public RecyclerPhotoAdapter.RecycleOnItemClick listener;


    public RecyclerPhotoAdapter(Context mContext, List<PhotoModel> data) {

        this.mContext = mContext;
        this.data = data;

    }

    @Override
    public RecyclerPhotoAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the layout parameters declared on the XML root are not
        // applied.
        View view = View.inflate(mContext,R.layout.item_photo_consult_exchange,null);
        final  ViewHolder holder=new ViewHolder(view);
        holder.mImg= (ImageView) view.findViewById(R.id.mIv);
        return holder;
    }

    public void setListener(RecyclerPhotoAdapter.RecycleOnItemClick listener) {
        this.listener = listener;
    }
    @Override
    public void onBindViewHolder(final RecyclerPhotoAdapter.ViewHolder holder, int position) {
        PhotoModel model =data.get(holder.getAdapterPosition());
        if(PHOTOTYPE.DRAWABLE_PHOTO==model.getPhototype()){
            IAskImageLoader.displayImage(model.getDrawable_id(), holder.mImg);
        }else if (PHOTOTYPE.SDCARD_PHOTO==model.getPhototype()){
            IAskImageLoader.displayImage(new File(model.getSd_path()), holder.mImg);
        }
        else{
            // A URLTYPE outside 0 to 3 makes no load call for this item.
            switch (model.getURLTYPE()){
                case 3:
                    IAskImageLoader.displayImage(model.getUrl_large(), holder.mImg);
                    break;
                case 2:
                    IAskImageLoader.displayImage(model.getUrl_medium(),holder.mImg);
                    break;
                case 1:
                    IAskImageLoader.displayImage(model.getUrl_small(), holder.mImg);
                    break;
                case 0:
                    IAskImageLoader.displayImage(model.getUrl(), holder.mImg);
                    break;
            }
        }
        holder.mImg.setOnClickListener(view -> {
            // The position is read at click time rather than captured at bind time, because items
            // can move after binding; NO_POSITION means the holder is no longer tied to an item.
            int pos = holder.getAdapterPosition();
            if (listener != null && pos != RecyclerView.NO_POSITION) {
                listener.checkClick(0, data.get(pos), pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
    public static class ViewHolder extends RecyclerView.ViewHolder{
        public ImageView mImg;
        public ViewHolder(View view) {
            super(view);

        }
    }
    /**
     * happen is an event code; this adapter always passes 0.
     */
    public interface RecycleOnItemClick {
        public void checkClick(int happen, Object data, int pos);
    }

}
