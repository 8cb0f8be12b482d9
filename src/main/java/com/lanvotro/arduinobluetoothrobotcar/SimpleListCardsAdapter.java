package com.lanvotro.arduinobluetoothrobotcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * adapter class for a list of cards, each card shows an image, a title,
 * a message and a number taken from an {@link AbstractModel}
 */
public class SimpleListCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    //the cards models list
    private ArrayList<AbstractModel> modelList;
    //the item card click listener
    private OnItemClickListener mItemClickListener;
    //the listener for clicks on the image view of a card
    private OnImageClickListener mImageClickListener;

    /**
     *@param modelList the cards models list
     */
    public SimpleListCardsAdapter(Context context, ArrayList<AbstractModel> modelList) {
        this.mContext = context;
        // The adapter keeps a reference to the caller's list, not a copy, so later changes to it
        // need a notify call to show.
        this.modelList = modelList;
    }

    //replaces the list and refreshes the recycler view items
    public void updateList(ArrayList<AbstractModel> modelList) {
        this.modelList = modelList;
        // Every visible card is rebound, since the old and new lists are not compared.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The parent is passed so the row's layout params are kept, and attachToRoot is false
        // because RecyclerView adds the row itself.
        View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_simple_list_cards, parent, false);
        return new ViewHolder(row);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {


        // onCreateViewHolder only creates ViewHolder, so this check only guards the cast.
        if (holder instanceof ViewHolder) {

            //get the model to fill the data of the card
            final AbstractModel item = getItem(position);

            final ViewHolder viewHolder = (ViewHolder) holder;

            viewHolder.imgUser.setEnabled(true);

            //inflate the card

            viewHolder.imgUser.setImageDrawable(item.getImage());
            viewHolder.itemTxtTitle.setText(item.getTitle());
            viewHolder.itemTxtMessage.setText(item.getMessage());
            viewHolder.itemTxtNumber.setText(item.getNumber());

            //set the theme of the app in this page
            if (Preferences.lightThemeEnabled(mContext)) {

                // Every color is set in both theme branches because a recycled card keeps the
                // colors of its last bind, so a theme change must not leave mixed cards.
                viewHolder.itemTxtTitle.setTextColor(mContext.getResources().getColor(R.color.black));
                viewHolder.itemTxtMessage.setTextColor(mContext.getResources().getColor(R.color.for_light));
                viewHolder.itemTxtNumber.setTextColor(mContext.getResources().getColor(R.color.for_light));
                viewHolder.itemLyrCard.setBackgroundColor(mContext.getResources().getColor(R.color.bg_card_dark));
                viewHolder.itemLyrCard.setBackgroundColor(mContext.getResources().getColor(R.color.white));

            } else {

                viewHolder.itemTxtTitle.setTextColor(mContext.getResources().getColor(R.color.white));
                viewHolder.itemTxtMessage.setTextColor(mContext.getResources().getColor(R.color.for_dark));
                viewHolder.itemTxtNumber.setTextColor(mContext.getResources().getColor(R.color.for_dark));
                viewHolder.itemLyrCard.setBackgroundColor(mContext.getResources().getColor(R.color.bg_card_dark));
            }

            //the card image click listener
            viewHolder.imgUser.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mImageClickListener.onImageClick(view, position, modelList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return modelList.size();
    }

    //card item clicked listener
    public void SetOnItemClickListener(final OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    //card image clicked listener
    public void SetOnImageClickListener(final OnImageClickListener mImageClickListener) {
        // Listeners are read only when a click happens, so setting one after the cards are bound
        // still takes effect.
        this.mImageClickListener = mImageClickListener;
    }

    private AbstractModel getItem(int position) {
        return modelList.get(position);
    }

    //interface for the recycler view item click
    public interface OnItemClickListener {
        public void onItemClick(View view, int position, AbstractModel item);
    }

    //interface for the card image click
    public interface OnImageClickListener {
        public void onImageClick(View view, int position, AbstractModel item);
    }

    /**
     * holds the views of one card and forwards clicks on the card
     */

    public class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView imgUser;
        private TextView itemTxtTitle;
        private TextView itemTxtMessage;
        private TextView itemTxtNumber;
        private LinearLayout itemLyrCard;

        public ViewHolder(View itemView) {
            super(itemView);

            imgUser = itemView.findViewById(R.id.img_user);
            itemTxtTitle = itemView.findViewById(R.id.item_txt_title);
            itemTxtMessage = itemView.findViewById(R.id.item_txt_message);
            itemTxtNumber = itemView.findViewById(R.id.item_txt_number);
            itemLyrCard = itemView.findViewById(R.id.lyr_bg_user);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than at bind time, so it follows
                    // the card's current place in the adapter.
                    mItemClickListener.onItemClick(itemView, getAdapterPosition(), modelList.get(getAdapterPosition()));
                }
            });
        }
    }
}
