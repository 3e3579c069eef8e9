/*
 * Plays one network video as soon as the view is created, inside a VideoView that has the standard
 * MediaController play and seek controls.
 */
package com.telvanor.com.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;

import com.telvanor.com.R;

public class VideoFragment extends Fragment {
	private VideoView video;//网络视频播放

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	                         Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_rank_dtae, container,false);
		video = (VideoView) view.findViewById(R.id.video);
		MediaController controller = new MediaController(getContext());

		// Anchoring the controller to the video makes its controls appear over the video.
		controller.setAnchorView(video);
		Uri url = Uri.parse("http://media.example/image/2c884a3766aa4d01ae03a3c16bd59975.mp4");
		video.setMediaController(controller);
		video.setVideoURI(url);
		// start is called before the view is attached. VideoView starts playing once the stream
		// has been prepared.
		video.start();
		return view;
	}
}
