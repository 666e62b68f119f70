/*
 * Shows the list of institutions read from a locally stored binary table, lets the user filter it
 * through a search action, and navigates away when the table is missing or a reload is requested.
 * onCreateView reads the whole file into a little-endian ByteBuffer, walks its item vector into
 * ItemSource wrappers, hands them to InstitucionAdapter and reapplies the query saved under the
 * "Instituciones" key. The search listener stores each submitted query under that same key, so the
 * filter and title come back when the view is rebuilt. The adapter matches rows on accent-stripped
 * name and city and gives its base class each item's priority.
 */
package com.caltazo.solnonia.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.caltazo.solnonia.R;
import com.caltazo.solnonia.adapters.RecyclerViewAdapterBase;
import com.caltazo.solnonia.buffers.FBInstitucionItem;
import com.caltazo.solnonia.buffers.FBInstitucionList;
import com.caltazo.solnonia.utils;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;

import items.ItemSource;

/**
 * A fragment representing instituciones items in a list.
 */
public class InstitucionesFragment extends MyBaseFragment
{
	/**
	 * Assigned in onCreateView only when the table loads; the search submit handler filters
	 * through it.
	 */
	public InstitucionAdapter adapter;
	public SearchView searchView;

	/**
	 * Mandatory empty constructor for the fragment manager to instantiate the
	 * fragment (e.g. upon screen orientation changes).
	 */
	public InstitucionesFragment() {
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.menu_instituciones, menu);
		// Kept in the inherited field so the focus listener below can collapse it.
		searchMenuItem = menu.findItem(R.id.menuSearch);
		searchView = (SearchView)searchMenuItem.getActionView();
		searchView.setQueryHint(getString(R.string.gl_query_hint));
		searchView.setOnQueryTextFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View view, boolean hasFocus) {
				// Navigation is disabled while the search field has focus and enabled again when
				// focus leaves, which also collapses the search action.
				listener.setNavigationEnabled(!hasFocus);
				if (!hasFocus) {
					searchMenuItem.collapseActionView();
				}
			}
		});
		searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
			@Override
			public boolean onQueryTextSubmit(String query) {
				// The ": " separator is added only for a non-empty query, so "uni" gives the title
				// followed by ": uni" while an empty query leaves the plain title.
				setTitle(getString(R.string.gl_instituciones) + (!query.equals("") ? ": " : "") + query);
				adapter.getFilter().filter(query);
				// Stored so onCreateView can reapply the same filter and title when the view is
				// created again.
				getApp().putValue("Instituciones", query);
				// Returning false leaves the SearchView to run its default submit handling as
				// well.
				return false;
			}

			@Override
			public boolean onQueryTextChange(String query) {
				// Filtering happens only on submit; typing alone changes nothing.
				return false;
			}
		});
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState)
	{
		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_instituciones, container, false);
		setupToolbar(view);

		setTitle(getString(R.string.gl_instituciones));
		getApp().putValue("Institucion", ""); // limpiar la institucion

		int offset = 0;
		try {
			// The first three characters of the country's "carrera" value are parsed as a number;
			// a shorter or non-numeric value throws and leaves offset at 0.
			offset = Integer.parseInt(getApp().getCountryValueOr("carrera", "000").substring(0, 3));
		} catch (Exception e) {
		}

		RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.institucion_list);

		ArrayList<ItemSource> allItems = new ArrayList<>();
		FBInstitucionList list = null;
		// When this file does not exist, list stays null and the fragment navigates to destination
		// 0 further down.
		File mediaFile = getApp().getJpegFile("instituciones");
		if (mediaFile.exists()) {
			try {
				InputStream inputStream = new FileInputStream(mediaFile);
				// The array is sized from available() and readFully then fills it from the start
				// of the file.
				byte[] bufferBytes = new byte[inputStream.available()];
				DataInputStream dataInputStream = new DataInputStream(inputStream);
				dataInputStream.readFully(bufferBytes);
				dataInputStream.close();
				ByteBuffer buffer = ByteBuffer.wrap(bufferBytes);
				list = new FBInstitucionList();
				// root table: little-endian offset stored at the start of the buffer
				buffer.order(ByteOrder.LITTLE_ENDIAN);
				// getInt(index) with an absolute index does not move the position, so the root
				// table lies at position plus the stored offset. With position 0 and a stored 12,
				// list.position is 12.
				int rootOffset = buffer.getInt(buffer.position());
				list.position = buffer.position() + rootOffset;
				list.buffer = buffer;
			} catch (Exception ex) {
				ex.printStackTrace();
				// Any read or parse failure is handled the same way as a missing file.
				list = null;
			}
		}

		if (list != null)
		{
			FBInstitucionItem item;
			// The loop has no bound of its own: it stops once i reaches the vector length, re-read
			// on each pass, and with no vector field the length counts as 0 so no items are added.
			for (int i = 0; ; i++) {
				// field at vtable offset 4 is the vector of items
				int itemsOffset = list.fieldOffset(4);
				if (i >= (itemsOffset != 0 ? list.vectorLength(itemsOffset) : 0)) {
					break;
				}
				item = new FBInstitucionItem();
				int vectorOffset = list.fieldOffset(4);
				if (vectorOffset != 0) {
					// Each vector slot is 4 bytes holding a relative offset, and indirect resolves
					// slot i to its item table, so item 2 is read from vectorStart plus 8.
					item.position = list.indirect(i * 4 + list.vectorStart(vectorOffset));
					item.buffer = list.buffer;
				} else {
					item = null;
				}
				allItems.add(new ItemSource(item));
			}

			adapter = new InstitucionAdapter();
			adapter.allItems = allItems;
			// Both lists start as the same full list before the saved query is applied below.
			adapter.filteredItems = allItems;

			String value = getApp().getValue("Instituciones");
			if (value != null && !value.equals("")) {
				setTitle(getString(R.string.gl_instituciones) + ": " + value);
			}
			// The saved query is passed to the filter even when it is null or empty.
			adapter.getFilter().filter(value);

			recyclerView.setAdapter(adapter);
		}
		else {
			// Without a loaded table, navigateTo is called with destination 0 instead of filling
			// the list.
			listener.navigateTo(0, null, false);
		}

		return view;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId()) {
			case android.R.id.home:
				listener.showError();
				break;
			case R.id.load_data:
				if (!getApp().isOnline()) {
					listener.showInfoDialog(getString(R.string.gl_mi_solnonia),
							getString(R.string.gl_msg_internet_not_available));
					// Offline, only the dialog is shown and the cached file is left in place.
					return false;
				}

				// The cached "instituciones.jpeg" file is deleted before navigating to destination
				// 30; a failed delete is ignored.
				File instituciones_file = getApp().getCacheFile("instituciones.jpeg");
				if (instituciones_file.exists()) {
					try {
						instituciones_file.delete();
					} catch (Exception e) {}
				}
				listener.navigateTo(30, null, false);
				break;
		}
		return false;
	}

	/**
	 * Binds ItemSource rows to three text views and supplies the matching and priority rules its
	 * base class uses for filtering.
	 */
	public class InstitucionAdapter extends RecyclerViewAdapterBase
	{
		public final InstitucionesFragment fragment = InstitucionesFragment.this;

		public class InstitucionViewHolder extends RecyclerView.ViewHolder
		{
			public final TextView nameView;
			public final TextView cityView;
			public final TextView pensumsView;
			public final View itemView;

			public InstitucionViewHolder(View itemView) {
				super(itemView);
				this.itemView = itemView;
				nameView = (TextView) itemView.findViewById(R.id.nombre);
				cityView = (TextView) itemView.findViewById(R.id.ciudad);
				pensumsView = (TextView) itemView.findViewById(R.id.pensums);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
		{
			View view = LayoutInflater.from(parent.getContext())
					.inflate(R.layout.institucion_list_content, parent, false);

			return new InstitucionViewHolder(view);
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position)
		{
			InstitucionViewHolder vh = (InstitucionViewHolder)holder;

			ItemSource filteredItem = (ItemSource) filteredItems.get(position);
			vh.nameView.setText(filteredItem.name);
			vh.cityView.setText(filteredItem.city);
			// A pensum count of 0 is shown as blank rather than "0".
			vh.pensumsView.setText(filteredItem.pensums != 0 ? filteredItem.pensums + "" : "");

			// A fresh click listener is attached on every bind, so a recycled view always carries
			// the item now shown in it.
			vh.itemView.setOnClickListener(new InstitucionRowClickListener(InstitucionAdapter.this, filteredItem));
		}

		@Override
		public boolean matchesFilter(Object object, String filter) {
			ItemSource item = (ItemSource)object;
			// The filter is compared against the lower-cased, accent-stripped name with "&" read
			// as "y", and the lower-cased, accent-stripped city. ItemFilter lower-cases the filter
			// text; its accents are stripped here.
			filter = utils.stripAccents(filter);
			return utils.stripAccents(item.name.toLowerCase().replace("&", "y")).contains(filter) ||
					utils.stripAccents(item.city.toLowerCase()).contains(filter);
		}

		@Override
		public int getPriority(Object object) {
			return ((ItemSource)object).priority;
		}
	}
}
