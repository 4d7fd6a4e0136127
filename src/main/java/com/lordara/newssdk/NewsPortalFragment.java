/*
 * Shows the feed as a plain list of card titles and opens a detail screen for the tapped card. The
 * screen is chosen from the card's type string.
 */
package com.lordara.newssdk;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lordara.newssdk.core.detail.ad.LandingPageActivity;
import com.lordara.newssdk.core.detail.article.gallery.YdGalleryActivity;
import com.lordara.newssdk.core.detail.article.news.YdNewsActivity;
import com.lordara.newssdk.core.detail.article.video.YdVideoActivity;

import java.util.ArrayList;
import java.util.List;

import news.ad.AdCardData;
import news.card.NewsCardData;
import news.card.NewsFeed;

/**
 * The news feed portal: the feed's cards by title (news.card.NewsFeed, in place of the SDK maker's
 * server). A tapped card opens its detail page: an ad its landing page, a video, a picture set
 * the gallery, anything else the article.
 */
public class NewsPortalFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The card list is loaded once per view creation and captured by the click listener.
        // titles is filled in the same order, so adapter position i is cards.get(i).
        final List<NewsCardData> cards = NewsFeed.load();
        List<String> titles = new ArrayList<>();
        for (NewsCardData card : cards) {
            titles.add(card.title);
        }
        ListView list = new ListView(inflater.getContext());
        list.setAdapter(new ArrayAdapter<>(inflater.getContext(), android.R.layout.simple_list_item_1, titles));
        // position comes straight from the adapter, so it is always a valid index into cards.
        list.setOnItemClickListener((parent, view, position, id) -> open(cards.get(position)));
        return list;
    }

    private void open(NewsCardData card) {
        // Each type is compared with the literal first, so a card with a null or unknown type
        // falls through to the article screen instead of throwing.
        if ("advertisement".equals(card.type)) {
            // An ad card gets a new AdCardData that carries only its type; the card's url goes to
            // the landing page as a separate argument.
            AdCardData ad = new AdCardData();
            ad.type = card.type;
            LandingPageActivity.start(getActivity(), ad, card.url, 0);
        } else if ("video".equals(card.type)) {
            YdVideoActivity.start(getActivity(), card);
        } else if ("picture".equals(card.type)) {
            YdGalleryActivity.start(getActivity(), card);
        } else {
            YdNewsActivity.start(getActivity(), card);
        }
    }
}
