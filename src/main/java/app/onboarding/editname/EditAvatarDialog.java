/*
 * Lets the user set a profile avatar, either by tapping one of eight built-in images or by taking
 * or picking a photo that is then cropped. The camera and gallery paths check their permission,
 * request it if it is missing, and retry from onRequestPermissionsResult once it is granted.
 * Photos go through request code 3 (camera) or 1 (gallery) into capture.png in the app's files
 * directory, then to cropImage. The crop result (code 2) is read from cropedit.jpg or from the
 * returned extras. Both finishing paths scale the image to 300x300, write it with saveAvatar,
 * update the stored default avatar id, refresh the listener when one is set and pop the back
 * stack.
 */
package app.onboarding.editname;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog2.AlertDialogs;
import app.dialog2.BaseFragment;
import logging.Logger2;
import app.receipt.adapter.OnItemClickListener;
import app.util.AppUtils;

import com.galmetia.goshare.R;
import com.galmetia.goshare.data.local.pref.PreferenceHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class EditAvatarDialog extends BaseFragment implements View.OnClickListener, OnItemClickListener {

	/**
	 * Request codes for requestPermissions; they must differ so onRequestPermissionsResult can
	 * tell a camera request from a storage request.
	 */
	private static final int PERMISSION_CAMERA_REQUEST = 200;
	private static final int PERMISSION_STORAGE_REQUEST = 300;

	/**
	 * Latest list from buildAvatarList; onItemClick reads the chosen image from it after
	 * rebuilding.
	 */
	public ArrayList avatars;

	public OnAvatarChangedListener listener;
	public RecyclerView recyclerView;

	public AvatarAdapter adapter;
	public PreferenceHelper preferenceHelper;

	public Uri photoUri;

	/**
	 * Whether the system would show a rationale just before the last request. After a denial,
	 * these values are compared with a fresh check to decide whether to show the settings dialog.
	 */
	public boolean cameraRationaleShown;
	public boolean storageRationaleShown;

	/**
	 * Removes both temporary images and ignores the deletion results. Called after a crop result
	 * is handled or after a crop is cancelled.
	 */
	public void deleteTempImages() {
		if (getContext() == null) {
			return;
		}

		File capture = new File(getContext().getFilesDir(), "capture.png");
		capture.delete();

		File cropedit = new File(getContext().getFilesDir(), "cropedit.jpg");
		cropedit.delete();
	}

	/**
	 * The authority packageName + ".provider" must match a declared FileProvider whose paths cover
	 * the files directory; otherwise getUriForFile throws IllegalArgumentException.
	 */
	public Uri getCaptureUri() {
		if (getContext() == null) {
			return Uri.parse("");
		}

		File capture = new File(getContext().getFilesDir(), "capture.png");
		return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", capture);
	}

	public Uri getCropUri() {
		if (getContext() == null) {
			return Uri.parse("");
		}

		File cropedit = new File(getContext().getFilesDir(), "cropedit.jpg");
		return FileProvider.getUriForFile(getContext(), getContext().getPackageName() + ".provider", cropedit);
	}

	/**
	 * Without the camera permission, requests it under code 200 and returns;
	 * onRequestPermissionsResult calls this again once it is granted. With the permission, the
	 * camera writes its photo to capture.png and the result arrives under code 3.
	 */
	public void launchCamera() {
		boolean allGranted = true;
		allGranted = ContextCompat.checkSelfPermission(getContext(),
				Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;

		if (!allGranted) {
			cameraRationaleShown = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);

			this.requestPermissions(
					new String[]{Manifest.permission.CAMERA},
					PERMISSION_CAMERA_REQUEST);
		} else {
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

			intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri());
			startActivityForResult(intent, 3);
		}
	}

	/**
	 * API 33 and above check READ_MEDIA_IMAGES, and older versions check WRITE_EXTERNAL_STORAGE.
	 * The gallery result arrives under code 1, where its data URI is copied into capture.png.
	 */
	public void pickImage() {
		boolean allGranted;
		String perm = Build.VERSION.SDK_INT >= 33
				? Manifest.permission.READ_MEDIA_IMAGES
				: Manifest.permission.WRITE_EXTERNAL_STORAGE;
		allGranted = ContextCompat.checkSelfPermission(getContext(),
				perm) == PackageManager.PERMISSION_GRANTED;

		if (!allGranted) {
			perm = Build.VERSION.SDK_INT >= 33
					? Manifest.permission.READ_MEDIA_IMAGES
					: Manifest.permission.WRITE_EXTERNAL_STORAGE;
			storageRationaleShown = shouldShowRequestPermissionRationale(perm);

			this.requestPermissions(
					new String[]{perm},
					PERMISSION_STORAGE_REQUEST);
		} else {
			Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, getCaptureUri());
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
			intent.setClipData(ClipData.newRawUri("output", getCaptureUri()));
			startActivityForResult(intent, 1);
		}
	}

	/**
	 * Builds eight fresh items. selected must be an index from 0 to 7, or -1 for none; any other
	 * value throws IndexOutOfBoundsException. Example: 2 marks profile_photo_3. The new list also
	 * replaces the avatars field.
	 */
	public ArrayList buildAvatarList(int selected) {
		ArrayList<AvatarItem> arrayList = new ArrayList<>();
		arrayList.add(new AvatarItem(R.drawable.profile_photo_1));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_2));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_3));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_4));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_5));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_6));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_7));
		arrayList.add(new AvatarItem(R.drawable.profile_photo_8));

		if (selected != -1) {
			AvatarItem item = arrayList.get(selected);
			item.selected = true;
		}

		avatars = arrayList;
		return arrayList;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == Activity.RESULT_OK) {
			// Codes: 1 is a gallery pick, 2 a crop, 3 a camera capture.
			switch (requestCode) {
				case 1:
					photoUri = data.getData();
					Objects.toString(photoUri);
					if (photoUri != null && getContext() != null) {
						ContentResolver contentResolver = getContext().getContentResolver();
							// The picked image is copied into capture.png so the crop works on
							// this app's own shared file. A null input stream ends without
							// cropping. A failed copy is logged and also ends without cropping.
						try (InputStream input = contentResolver.openInputStream(photoUri);
							 OutputStream output = contentResolver.openOutputStream(getCaptureUri())) {

							if(input != null){
								byte[] buf = new byte[8192];
								int len;
								while ((len = input.read(buf)) != -1) {
									output.write(buf, 0, len);
								}
							} else {
								return;
							}
						} catch (IOException e) {
							Logger2.log("Failed to copy photo" + e);
							return;
						}
						cropImage(getCaptureUri());
					}
					break;
				case 2:
					Objects.toString(data != null ? data.getData() : null);
					Objects.toString(data != null ? data.getExtras() : null);
					// Source choice: a returned data URI is read directly. No data, or data
					// without extras, reads cropedit.jpg. Data with extras but no URI uses the
					// "data" bitmap extra.
					Uri uri = data != null ? data.getData() : null;
					boolean isCropped;
					if (uri == null) {
						isCropped = data == null || data.getExtras() == null;
						if (isCropped) {
							uri = getCropUri();
						}
					} else {
						isCropped = true;
					}
					Bitmap resizedBitmap = null;
					Bitmap bitmap = null;
					if (isCropped) {
						try {
							Objects.toString(uri);
							bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						bitmap = data.getExtras().getParcelable("data");
					}
					if (bitmap != null) {
						// Scaled to 300x300 without filtering even when the crop already produced
						// that size. A null bitmap skips scaling, and saveAvatar then writes
						// nothing.
						resizedBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
					}
					saveAvatar(resizedBitmap);

					// -1 records that a custom photo is in use, so onViewCreated later preselects
					// no built-in avatar.
					preferenceHelper.setAvatarDefaultId(-1);
					// The listener must be a ProfileFragment, since it is cast to one before
					// refreshProfile is called.
					if (listener != null) {
						((ProfileFragment) listener).refreshProfile();
					}

					deleteTempImages();

					getActivity().getSupportFragmentManager().popBackStack();
					break;
				case 3:
					photoUri = getCaptureUri();
					cropImage(photoUri);
					break;
			}
		} else if (requestCode == 2) {
			deleteTempImages();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btn_take_photo:
				launchCamera();
				break;
			case R.id.btn_choose:
				pickImage();
				break;
			case R.id.btn_cancel:
			// Tapping the background layout dismisses the dialog the same way Cancel does.
			case R.id.edit_avatar_layout:
				getActivity().getSupportFragmentManager().popBackStack();
				break;
			default:
				break;
		}
	}

	@NonNull
	@Override
	public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
		Dialog dialog = super.onCreateDialog(savedInstanceState);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		return dialog;
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_edit_avatar_dialog, container, false);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * NO_POSITION comes from a click on a holder that is not bound to a position.
	 */
	@Override
	public void onItemClick(int position, View itemView) {
		if (position == RecyclerView.NO_POSITION) {
			return;
		}

		// Rebuilding resets every selection flag, and the adapter's own list object is reused by
		// clearing and refilling it.
		ArrayList newAvatars = buildAvatarList(position);
		List<AvatarItem> items = adapter.items;
		items.clear();
		items.addAll(newAvatars);
		adapter.notifyDataSetChanged();

		// Stores the grid index so the next onViewCreated marks the same avatar.
		preferenceHelper.setAvatarDefaultId(position);
		Bitmap bitmap = BitmapFactory.decodeResource(
				getContext().getResources(),
				((AvatarItem) avatars.get(position)).imageResId);

		Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, 300, 300, false);
		saveAvatar(resizedBitmap);

		if (listener != null) {
			((ProfileFragment) listener).refreshProfile();
		}

		getActivity().getSupportFragmentManager().popBackStack();
	}

	/**
	 * The grant is read only from the matching permission's entry. An empty result array, as when
	 * the request is interrupted, counts as denied.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		boolean allGranted = false;

		switch (requestCode) {
			case PERMISSION_CAMERA_REQUEST:
				for (int i = 0; i < permissions.length; i++) {
					String permission = permissions[i];
					if (Manifest.permission.CAMERA.equals(permission)) {
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
							allGranted = true;
						}
						break;
					}
				}
				if (allGranted) {
					// Calling back in passes the permission check this time and starts the camera.
					launchCamera();
				} else {
					boolean shownS = shouldShowRequestPermissionRationale(Manifest.permission.CAMERA);
					// The settings dialog appears only when the rationale was false both before
					// and after the request. Example: a first denial turns it from false to true,
					// so no dialog appears. A permission that was already blocked stays false on
					// both checks, so the dialog offers the app settings.
					if (!shownS && !cameraRationaleShown) {
						AlertDialogs alertDialogs = new AlertDialogs(this.getContext());
						alertDialogs.showCameraPermissionDialogWithDismiss(
								new CameraOpenSettingsCallback(this), null);
					}
				}
				break;
			case PERMISSION_STORAGE_REQUEST:
				// Same permission as requested in pickImage().
				String storagePermission = Build.VERSION.SDK_INT >= 33
						? Manifest.permission.READ_MEDIA_IMAGES
						: Manifest.permission.WRITE_EXTERNAL_STORAGE;
				for (int i = 0; i < permissions.length; i++) {
					String permission = permissions[i];
					if (storagePermission.equals(permission)) {
						if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
							allGranted = true;
						}
						break;
					}
				}

				if (allGranted) {
					pickImage();
				} else {
					boolean shownS = shouldShowRequestPermissionRationale(storagePermission);
					// Same rule as in the camera case.
					if (!shownS && !storageRationaleShown) {
						AlertDialogs alertDialogs = new AlertDialogs(this.getContext());
						alertDialogs.showStoragePermissionDialog(new StorageOpenSettingsCallback(this));
					}
				}

				break;
		}
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		Button takePhoto = (Button) view.findViewById(R.id.btn_take_photo);
		takePhoto.setOnClickListener(this);

		Button choose = (Button) view.findViewById(R.id.btn_choose);
		choose.setOnClickListener(this);

		Button cancel = (Button) view.findViewById(R.id.btn_cancel);
		cancel.setOnClickListener(this);

		ConstraintLayout editAvatarLayout =
				(ConstraintLayout) view.findViewById(R.id.edit_avatar_layout);
		editAvatarLayout.setOnClickListener(this);

		ConstraintLayout progressLayout =
				(ConstraintLayout) view.findViewById(R.id.progress_layout);

		recyclerView = view.findViewById(R.id.avatar_recyclerview);
		// Four spans match the four columns that AvatarAdapter and AvatarViewHolder size and pad
		// for.
		GridLayoutManager layoutManager = new GridLayoutManager(this.getContext(), 4);

		recyclerView.setLayoutManager(layoutManager);
		Context context = getContext();
		// preferenceHelper must be set before the view is created; a stored -1 leaves every avatar
		// unselected.
		int selected = preferenceHelper.getAvatarDefaultId();
		adapter = new AvatarAdapter(context, buildAvatarList(selected));
		adapter.listener = this;
		recyclerView.setAdapter(adapter);
	}

	/**
	 * Writes a PNG to AppUtils.getAvatarPath; the quality argument has no effect for lossless PNG.
	 * Write errors are printed and not rethrown, so callers carry on as if the image were saved.
	 */
	public void saveAvatar(@Nullable Bitmap bitmap){
		if(bitmap == null){
			return;
		}

		try (FileOutputStream stream = new FileOutputStream(AppUtils.getAvatarPath(getContext()))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
			stream.flush();
		} catch (IOException io) {
			io.printStackTrace();
		}
	}

	/**
	 * Asks a crop activity for a square 300x300 result written to cropedit.jpg, and grants it read
	 * and write access to that URI. If no activity handles the action, it returns silently and
	 * nothing is saved.
	 */
	public void cropImage(Uri asset) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(asset, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("scale", true);
		intent.putExtra("scaleUpIfNeeded", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 300);
		intent.putExtra("outputY", 300);
		intent.putExtra("return-data", true);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, getCropUri());
		intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
		intent.setClipData(ClipData.newRawUri("output", getCropUri()));
		Intent.createChooser(intent, "Crop");
		if (intent.resolveActivity(getContext().getPackageManager()) == null) {
			return;
		}
		startActivityForResult(intent, 2);
	}

	/**
	 * Marker type with no methods; callers cast the listener to ProfileFragment.
	 */
	public interface OnAvatarChangedListener {
	}

}
