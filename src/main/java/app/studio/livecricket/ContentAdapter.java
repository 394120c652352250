/*
 * Builds list rows from Content items using the content layout. getView reuses a recycled row when
 * one is given and sets the title. It shows or hides the picture pair by Type and loads the
 * picture from ContentInfo through Glide. It renders the description as HTML unless it is blank.
 */
package app.studio.livecricket;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.ArrayList;

public class ContentAdapter extends ArrayAdapter<Content> {

    Context context;
    /**
     * The same list object given to the superclass; getView reads items from it by position.
     */
    private ArrayList<Content> content;

    public ContentAdapter(Context context, int textViewResourceId, ArrayList<Content> items) {
        super(context, textViewResourceId, items);
        this.context = context;
        this.content = items;
    }

    @Override
    public View getView(int position, View v, ViewGroup parent) {

        View view = v;

        if (view == null) {
            LayoutInflater vi = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = vi.inflate(R.layout.content, null);
        }

        Content Contents_Instance = content.get(position);

        if (Contents_Instance != null) {

            ImageView imageContent = (ImageView) view.findViewById(R.id.imageContent);
            ImageView imagePlayIcon = (ImageView) view.findViewById(R.id.imagePlayIcon);
            TextView textDescription = (TextView) view.findViewById(R.id.textDescription);
            TextView textTitle = (TextView) view.findViewById(R.id.textTitle);

            // String.valueOf turns a null title into the text null instead of throwing.
            textTitle.setText(String.valueOf(Contents_Instance.Title));

            // Only type text hides both images; every other type shows them.
            if(Contents_Instance.Type.equals("text")){
                imageContent.setVisibility(View.GONE);
                imagePlayIcon.setVisibility(View.GONE);
            }
            else{
                // Both branches set visibility because a recycled row may still be hidden from an
                // earlier text row.
                imageContent.setVisibility(View.VISIBLE);
                imagePlayIcon.setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(String.valueOf(Contents_Instance.ContentInfo)).asBitmap().diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter().into(imageContent);
            }

            // Hidden when empty or equal to the literal text null, and set again in both branches
            // for the same recycling reason.
            if(Contents_Instance.Description.isEmpty() || Contents_Instance.Description.equals("null")){
                textDescription.setVisibility(View.GONE);
            }
            else{
                textDescription.setVisibility(View.VISIBLE);
                textDescription.setText(Html.fromHtml(Contents_Instance.Description));
            }
        }
        return view;
    }
}
