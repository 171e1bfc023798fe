/*
 * Keeps a list of modelclass favorites as one JSON array string under a single key in a private
 * preferences store. Each change reads the whole list through getFavorites, edits it in memory and
 * writes the whole list back through saveFavorites, so the stored string is replaced rather than
 * patched.
 */
package com.pridatia.dslrforvivocamera.view;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pridatia.dslrforvivocamera.model.modelclass;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SharedPreference {

    public static final String PREFS_NAME = "PRODUCT_APP";
    public static final String FAVORITES = "Product_Favorite";

    // This four methods are used for maintaining favorites.
    public void saveFavorites(Context context, List<modelclass> favorites) {
        SharedPreferences settings;
        SharedPreferences.Editor editor;

        settings = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        editor = settings.edit();

        Gson gson = new Gson();
        String jsonFavorites = gson.toJson(favorites);

        editor.putString(FAVORITES, jsonFavorites);

        // commit writes synchronously before returning, so a getFavorites call right after this
        // sees the new list.
        editor.commit();
    }

    public void addFavorite(Context context, modelclass favorite) {
        List<modelclass> favorites = getFavorites(context);
        // getFavorites returns null when nothing was ever saved, so the first add starts from an
        // empty list.
        if (favorites == null)
            favorites = new ArrayList<modelclass>();
        favorites.add(favorite);
        saveFavorites(context, favorites);
    }

    public void removeFavorite(Context context, modelclass favorite) {
        ArrayList<modelclass> favorites = getFavorites(context);

        if (favorites != null) {
            try {
            for (int i=0;i<favorites.size(); i++)
            {
                // Items match by category alone, so every stored entry sharing the favorite's
                // category is removed, not just one.
                if (favorite.getCategory().equals(favorites.get(i).getCategory())) {
                    // Stepping i back after a removal makes the loop re-check the element that
                    // shifted into index i. For example, with matches at 0 and 1, removing index 0
                    // moves the second match to 0, and i-- then ++ lands on 0 again, so both are
                    // removed.
                    favorites.remove(i--);
                }
            }


            } catch (Exception e) {
                e.printStackTrace();
            }

            saveFavorites(context, favorites);
        }
    }

    public ArrayList<modelclass> getFavorites(Context context) {
        SharedPreferences settings;
        ArrayList<modelclass> favorites;

        settings = context.getSharedPreferences(PREFS_NAME,
                Context.MODE_PRIVATE);

        if (settings.contains(FAVORITES)) {
            String jsonFavorites = settings.getString(FAVORITES, null);
            Gson gson = new Gson();
            modelclass[] favoriteItems = gson.fromJson(jsonFavorites,
                    modelclass[].class);

            // Arrays.asList returns a fixed-size view, so it is copied into an ArrayList that
            // callers can add to and remove from.
            List<modelclass> favorite = Arrays.asList(favoriteItems);

             favorites = new ArrayList<modelclass>(favorite);
        } else
            return null;

        return favorites;
    }
}
