/*
 * Lets the user choose background music, either from a bundled ringtone list or from an audio file
 * chosen through the system content picker. A bundled row copies its raw resource to storage when
 * missing, plays it once through a separate preview player, and returns it as the result when that
 * playback completes. A picked file loads into the main looping player, and a range seek bar sets
 * its trim window in startMs and endMs. The add button runs a background task that writes a byte
 * slice of the file to a fixed output path and returns that. Back press returns the untrimmed
 * selection, and a handler polls playback progress while the main player runs.
 */
package com.app.photovideomakerex.Activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.Pojo.Music;
import com.app.photovideomakerex.TrimSong.MusicRangeSeekBar;
import com.app.photovideomakerex.googlead.GoogleNativeAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import unnamed.AppUtils;
import unnamed.BaseActivity;
import unnamed.PreviewAdManager;
import unnamed.FileUtils;
import unnamed.ProgressDialogUtils;
import unnamed.RingtoneData;
import unnamed.StorageUtils;
import unnamed.TimeUtils;

/**
 * The seek bar listener, play button, progress handler and add button all read and write startMs
 * and endMs, so a change to how one of them sets the range affects all the others.
 */
public class MusicFilesActivity extends BaseActivity {
   public RecyclerView musicList;
   public FloatingActionButton pickFab;
   public RelativeLayout backLayout;
   public String selectedPath;
   public MusicFilesActivity.MusicAdapter musicAdapter;
   public MediaPlayer mediaPlayer = null;
   public MediaPlayer previewPlayer = null;
   public String songName = null;
   public FrameLayout frameLayout;
   public String selectedName;
   /**
    * Read buffer for the trim task, kept in a field so onDestroy can drop it.
    */
   public byte[] trimBuffer;
   public int startMs;
   public int endMs;
   public TextView songNameText;
   public Button addMusicButton;
   public Button cancelMusicButton;
   public MusicRangeSeekBar rangeSeekBar;
   public TextView startTimeText;
   public TextView currentTimeText;
   public TextView endTimeText;
   public ImageView playButton;
   /**
    * Last buffering percentage reported by the main player; it is only stored.
    */
   public int bufferedPercent;
   public LinearLayout seekLayout;
   public MusicFilesActivity.AudioTrimTask trimTask;
   /**
    * Set when a thumb is pressed, and read on release or cancel to decide whether playback
    * restarts.
    */
   public boolean wasPlayingBeforeDrag;
   /**
    * Set by onPause from the player state and by a successful pick, then read by onResume.
    */
   public boolean playOnResume;
   public GoogleNativeAdView adView;
   @SuppressLint({"HandlerLeak"})
   public Handler progressHandler = new Handler() {
      public void handleMessage(Message msg) {
         switch(msg.what) {
         case 1:
            if (mediaPlayer == null || !mediaPlayer.isPlaying()) {
               return;
            }

            MusicFilesActivity.this.updateProgress(mediaPlayer);
            this.sendEmptyMessageDelayed(1, 250L);
         default:
         }
      }
   };

   /**
    * Opens this screen from a fragment. The chosen Music arrives in the fragment's
    * onActivityResult under the extra "SELECTED_MUSIC", with the given request code.
    */
   public static void startForResult(Fragment fragment, int requestCode) {
      Intent intent = new Intent(fragment.getContext(), MusicFilesActivity.class);
      fragment.startActivityForResult(intent, requestCode);
   }

   public final boolean fileExists(String filePath) {
      return new File(filePath).exists();
   }

   /**
    * Builds the bundled track's path as external storage, then the app name, then .Ringtones, then
    * the title plus ".mp3". It also sets selectedName as a side effect. If that file is absent, it
    * copies the raw resource with the same index into StorageUtils' ringtone directory. The built
    * path is returned whether or not the copy succeeded, and a failed copy is only logged.
    */
   public String getRingtonePath(int index) {
      String ringtone = Environment.getExternalStorageDirectory() + "/" + this.getString(R.string.app_name) + "/" + ".Ringtones" + File.separator + RingtoneData.titles[index] + ".mp3";
      this.selectedName = RingtoneData.titles[index];
      if (!this.fileExists(ringtone)) {
         String fileName = RingtoneData.titles[index] + ".mp3";

         try {
            AppUtils.copyRawResource(this.getApplicationContext(), RingtoneData.rawIds[index], StorageUtils.getRingtonesDirectory() + File.separator + fileName);
         } catch (IOException e) {
            e.printStackTrace();
         }
      }

      return ringtone;
   }

   /**
    * Wires every control of the screen. The main player is created here once and reused for each
    * picked file until onDestroy releases it.
    */
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(R.layout.act_music_files);
      this.adView = (GoogleNativeAdView)this.findViewById(R.id.adView);
      this.adView.setHeight(AppUtils.dpToPx(60));
      this.adView.loadAd(PreviewAdManager.getInstance().getMusicAd(), true);
      this.mediaPlayer = new MediaPlayer();
      this.musicList = (RecyclerView)this.findViewById(R.id.musicListRV);
      this.pickFab = (FloatingActionButton)this.findViewById(R.id.fab);
      TextView nextTV = (TextView)this.findViewById(R.id.nextTV);
      this.backLayout = (RelativeLayout)this.findViewById(R.id.back);
      this.musicAdapter = new MusicFilesActivity.MusicAdapter();
      this.frameLayout = (FrameLayout)this.findViewById(R.id.frame_lay);
      this.songNameText = (TextView)this.findViewById(R.id.txt_songnm);
      this.addMusicButton = (Button)this.findViewById(R.id.add_music);
      this.cancelMusicButton = (Button)this.findViewById(R.id.cancel_music);
      this.rangeSeekBar = (MusicRangeSeekBar)this.findViewById(R.id.range_seekbar);
      this.playButton = (ImageView)this.findViewById(R.id.playsong);
      this.startTimeText = (TextView)this.findViewById(R.id.txt_start);
      this.currentTimeText = (TextView)this.findViewById(R.id.txt_current);
      this.endTimeText = (TextView)this.findViewById(R.id.txt_end);
      this.seekLayout = (LinearLayout)this.findViewById(R.id.lay_seek);
      this.addMusicButton.setEnabled(true);
      // Starts the system picker for any audio type with request code 1, which onActivityResult
      // handles.
      this.pickFab.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setType("audio/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            MusicFilesActivity.this.startActivityForResult(intent, 1);
         }
      });
      this.backLayout.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            MusicFilesActivity.this.onBackPressed();
         }
      });
      this.musicList.setHasFixedSize(true);
      LinearLayoutManager llm = new LinearLayoutManager(this.getApplicationContext(), LinearLayoutManager.VERTICAL, false);
      this.musicList.setLayoutManager(llm);
      this.musicList.setAdapter(this.musicAdapter);
      this.rangeSeekBar.setOnRangeSeekBarChangeListener(new MusicRangeSeekBar.OnRangeSeekBarChangeListener<Number>() {
         public void onRangeSeekBarValuesChanged(MusicRangeSeekBar<Number> bar, int activeIndex, Number minValue, Number maxValue, int actionType) {
            // Events that report no active thumb index are ignored.
            if (activeIndex != -1) {
               // A press pauses playback and records whether it was playing. Release and cancel
               // below use that flag to decide whether to resume.
               if (actionType == MotionEvent.ACTION_DOWN) {
                  MusicFilesActivity.this.wasPlayingBeforeDrag = MusicFilesActivity.this.mediaPlayer.isPlaying();
                  MusicFilesActivity.this.mediaPlayer.pause();
                  MusicFilesActivity.this.rangeSeekBar.setProgress(0.0F);
               } else {
                  // The bar reports 0 to 100, and this scales it to milliseconds. For example, a
                  // 200000 ms track with a min of 25 and a max of 60 gives startMs 50000 and endMs
                  // 120000.
                  int dur = MusicFilesActivity.this.mediaPlayer.getDuration();
                  MusicFilesActivity.this.startMs = (int)(minValue.floatValue() / 100.0F * dur);
                  MusicFilesActivity.this.endMs = (int)(maxValue.floatValue() / 100.0F * dur);
                  int minDifference = 1000;
                  // Keep the selected range at least one second long
                  if (MusicFilesActivity.this.endMs - MusicFilesActivity.this.startMs < minDifference) {
                     if (activeIndex == 0) {
                        MusicFilesActivity.this.endMs += minDifference;
                        if (MusicFilesActivity.this.endMs > dur) {
                           MusicFilesActivity.this.endMs = dur;
                           MusicFilesActivity.this.startMs = dur - minDifference;
                           MusicFilesActivity.this.rangeSeekBar.setNormalizedMinValue((float)MusicFilesActivity.this.startMs / dur);
                        }

                        MusicFilesActivity.this.rangeSeekBar.setNormalizedMaxValue((float)MusicFilesActivity.this.endMs / dur);
                     } else {
                        MusicFilesActivity.this.startMs -= minDifference;
                        if (MusicFilesActivity.this.startMs < 0) {
                           MusicFilesActivity.this.startMs = 0;
                           MusicFilesActivity.this.endMs = 1000;
                           MusicFilesActivity.this.rangeSeekBar.setNormalizedMaxValue((float)MusicFilesActivity.this.endMs / dur);
                        }

                        MusicFilesActivity.this.rangeSeekBar.setNormalizedMinValue((float)MusicFilesActivity.this.startMs / dur);
                     }
                  }

                  MusicFilesActivity.this.startTimeText.setText(TimeUtils.formatMillis(MusicFilesActivity.this.startMs));
                  MusicFilesActivity.this.endTimeText.setText(TimeUtils.formatMillis(MusicFilesActivity.this.endMs));
                  // While dragging, the middle label shows the length of the selected range, not a
                  // playback position.
                  MusicFilesActivity.this.currentTimeText.setText(TimeUtils.formatMillis(MusicFilesActivity.this.endMs - MusicFilesActivity.this.startMs));
                  // On release or cancel playback jumps to the new start. It restarts only if it
                  // was playing before the press paused it.
                  if (actionType == MotionEvent.ACTION_CANCEL || actionType == MotionEvent.ACTION_UP) {
                     if (MusicFilesActivity.this.mediaPlayer != null && MusicFilesActivity.this.mediaPlayer.getDuration() > 0) {
                        MusicFilesActivity.this.mediaPlayer.seekTo(MusicFilesActivity.this.startMs);
                     }

                     if (MusicFilesActivity.this.wasPlayingBeforeDrag) {
                        MusicFilesActivity.this.currentTimeText.setText(TimeUtils.formatMillis(MusicFilesActivity.this.startMs));
                        MusicFilesActivity.this.mediaPlayer.start();
                        MusicFilesActivity.this.progressHandler.sendEmptyMessage(1);
                     }
                  }
               }
            }

         }
      });
      // The bar starts with the whole track selected.
      this.rangeSeekBar.setNormalizedMinValue(0.0D);
      this.rangeSeekBar.setNormalizedMaxValue(1.0D);
      // Rewinds to the beginning once preparation finishes, unless the player is already playing.
      // Any exception is ignored.
      this.mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
         public void onPrepared(MediaPlayer mp) {
            try {
               if (MusicFilesActivity.this.mediaPlayer != null && !MusicFilesActivity.this.mediaPlayer.isPlaying()) {
                  MusicFilesActivity.this.mediaPlayer.seekTo(0);
               }
            } catch (Exception e) {
               ;
            }

         }
      });
      this.mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {
         public void onBufferingUpdate(MediaPlayer mp, int percent) {
            MusicFilesActivity.this.bufferedPercent = percent;
         }
      });
      // Pausing only swaps the icon. Playing always seeks to startMs first, so a resume restarts
      // from the range start rather than from where it paused. Nothing happens until a track is
      // prepared and reports a positive duration.
      this.playButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            if (MusicFilesActivity.this.mediaPlayer != null) {
               try {
                  if (MusicFilesActivity.this.mediaPlayer.isPlaying()) {
                     MusicFilesActivity.this.mediaPlayer.pause();
                     MusicFilesActivity.this.playButton.setImageResource(R.drawable.ic_play);
                  } else {
                     if (MusicFilesActivity.this.mediaPlayer != null && MusicFilesActivity.this.mediaPlayer.getDuration() > 0) {
                        MusicFilesActivity.this.mediaPlayer.seekTo(MusicFilesActivity.this.startMs);
                        MusicFilesActivity.this.mediaPlayer.start();
                        MusicFilesActivity.this.progressHandler.sendEmptyMessage(1);
                        MusicFilesActivity.this.playButton.setImageResource(R.drawable.ic_pause);
                     }

                     return;
                  }
               } catch (Exception e) {
                  ;
               }

            }
         }
      });
      // Pauses preview playback, then starts the trim of the current selection.
      this.addMusicButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            if (MusicFilesActivity.this.mediaPlayer != null) {
               MusicFilesActivity.this.mediaPlayer.pause();
               MusicFilesActivity.this.progressHandler.removeMessages(0);
            }

            int duration;
            if (MusicFilesActivity.this.mediaPlayer != null) {
               duration = MusicFilesActivity.this.mediaPlayer.getDuration();
            } else {
               duration = 0;
            }

            int startPos = MusicFilesActivity.this.startMs;
            int endPos;
            // If the range end is not after its start, the whole duration is used as the end. For
            // example, startMs 0 and endMs 0 give endPos equal to the duration.
            if (MusicFilesActivity.this.endMs > startPos) {
               endPos = MusicFilesActivity.this.endMs;
            } else {
               endPos = duration;
            }

            duration = MusicFilesActivity.this.mediaPlayer.getDuration();
            // Each trim writes to the same file name in the music directory, replacing the
            // previous output.
            String outputPath = StorageUtils.getMusicDirectory() + "/MusicNew.mp3";
            Log.i("musicccc", String.valueOf(startPos));
            Log.i("musicccc", String.valueOf(endPos));
            Log.i("musicccc", String.valueOf(duration));
            // The total duration is passed so the task can map milliseconds to byte offsets in the
            // source file.
            MusicFilesActivity.this.trimTask = MusicFilesActivity.this.new AudioTrimTask(outputPath, startPos, endPos, MusicFilesActivity.this.mediaPlayer.getDuration());
            MusicFilesActivity.this.trimTask.execute(new Void[0]);
         }
      });
      this.cancelMusicButton.setOnClickListener(new View.OnClickListener() {
         public void onClick(View v) {
            // Hides the trim controls.
            MusicFilesActivity.this.seekLayout.setVisibility(View.GONE);
            // Clearing selectedPath makes a later back press leave without a result.
            MusicFilesActivity.this.selectedPath = null;
            if (MusicFilesActivity.this.mediaPlayer != null) {
               // Stop and reset return the player to the idle state; the next pick resets it
               // again, since the pause for the picker may move it to Error.
               MusicFilesActivity.this.mediaPlayer.stop();
               MusicFilesActivity.this.mediaPlayer.reset();
            }

            // endMs is left as it was; the next pick sets it again from the new duration.
            MusicFilesActivity.this.startMs = 0;
            // The calls end with the bar spanning the full 0 to 1 range, with progress at zero.
            MusicFilesActivity.this.rangeSeekBar.setSelectedMinValue(0.0F);
            MusicFilesActivity.this.rangeSeekBar.setNormalizedMaxValue(0.0D);
            MusicFilesActivity.this.rangeSeekBar.setNormalizedMinValue(0.0D);
            MusicFilesActivity.this.rangeSeekBar.setNormalizedMaxValue(1.0D);
            MusicFilesActivity.this.rangeSeekBar.setProgress(0.0F);
            MusicFilesActivity.this.playButton.setImageResource(R.drawable.ic_play);
            MusicFilesActivity.this.progressHandler.removeMessages(0);
         }
      });
   }

   /**
    * Progress is the share of the selected range played so far. For example, startMs 10000, endMs
    * 30000 and a position of 20000 give 0.5. The views update only while the position is strictly
    * after the start and not past the end.
    */
   public void updateProgress(MediaPlayer mediaPlayer) {
      int currentPos = mediaPlayer.getCurrentPosition();
      if (currentPos - this.startMs > 0 && this.endMs - this.startMs > 0 && currentPos <= this.endMs) {
         this.currentTimeText.setText(TimeUtils.formatMillis(currentPos));
         this.rangeSeekBar.setProgress((float)(currentPos - this.startMs) / (float)(this.endMs - this.startMs));
      }

      // Once playback reaches endMs, or the player has stopped, it jumps back to startMs. With
      // looping on, this repeats only the selected range.
      if ((currentPos >= this.endMs || !mediaPlayer.isPlaying()) && mediaPlayer != null && mediaPlayer.getDuration() > 0) {
         mediaPlayer.seekTo(this.startMs);
      }

   }

   /**
    * Records whether the main player was playing so onResume can restore it. The preview player is
    * paused here too, but onResume does not restart it.
    */
   public void onPause() {
      super.onPause();
      if (this.mediaPlayer != null) {
         this.playOnResume = this.mediaPlayer.isPlaying();
         this.mediaPlayer.pause();
         this.progressHandler.removeMessages(0);
      }

      if (this.previewPlayer != null) {
         this.previewPlayer.pause();
      }

   }

   public void onResume() {
      super.onResume();
      // Playback resumes only if it was playing before the pause, or a track was just picked.
      if (this.mediaPlayer != null && this.playOnResume) {
         this.mediaPlayer.start();
         this.progressHandler.sendEmptyMessage(1);
         if (this.playButton != null) {
            this.playButton.setImageResource(R.drawable.ic_pause);
         }
      }

   }

   /**
    * Both players are stopped and released. mediaPlayer is set to null so the handler's null check
    * stops any further polling.
    */
   public void onDestroy() {
      super.onDestroy();
      this.addMusicButton.setEnabled(true);
      if (this.trimBuffer != null) {
         this.trimBuffer = null;
      }

      // Requests garbage collection after dropping the trim buffer.
      Runtime.getRuntime().gc();
      System.gc();
      if (this.mediaPlayer != null) {
         this.mediaPlayer.stop();
         this.mediaPlayer.release();
         this.mediaPlayer = null;
      }

      this.progressHandler.removeMessages(0);
      if (this.previewPlayer != null) {
         this.previewPlayer.stop();
         this.previewPlayer.release();
         this.previewPlayer = null;
      }

   }

   /**
    * Handles only the picker launched by the floating button (request code 1), and only when a
    * file was actually chosen.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      if (requestCode == 1 && resultCode == RESULT_OK) {
         try {
            String path = FileUtils.getPath(this.getApplicationContext(), data.getData());
            // Paths ending in an image extension are ignored silently, and the earlier selection
            // is kept.
            if (path.endsWith(".jpeg") || path.endsWith(".png") || path.endsWith(".jpg")) {
               return;
            }

            this.selectedPath = path;

            // Shows the trim controls for the picked file.
            this.seekLayout.setVisibility(View.VISIBLE);

            // No row index matches 1000 unless the list has more than 1000 rows, so after the
            // rebind no bundled row shows its tick.
            RingtoneData.selectedPosition = 1000;
            this.musicAdapter.notifyDataSetChanged();

            try {
               // The player may still hold the last pick, or pausing for the picker may have left
               // it in its Error state; reset() returns it to idle from any state.
               this.mediaPlayer.reset();
               this.mediaPlayer.setDataSource(this.selectedPath);
               this.mediaPlayer.setLooping(true);
               // prepare() runs synchronously on the UI thread. If loading fails, playOnResume
               // stays false so onResume does not start a broken player.
               this.mediaPlayer.prepare();
               this.playOnResume = true;
            } catch (Exception e) {
               this.playOnResume = false;
            }

            // A new pick always selects the whole track, from 0 to the duration.
            if (this.mediaPlayer != null) {
               this.startMs = 0;
               this.endMs = this.mediaPlayer.getDuration();
            }

            this.startTimeText.setText(TimeUtils.formatMillis(this.startMs));
            this.endTimeText.setText(TimeUtils.formatMillis(this.endMs));
            // For example, "/storage/Music/song.mp3" gives selectedName "song.mp3" and songName
            // "song". A name whose only dot is its first character keeps the previous songName.
            this.selectedName = this.selectedPath.substring(this.selectedPath.lastIndexOf("/") + 1);
            if (this.selectedName.indexOf(".") > 0) {
               this.songName = this.selectedName.substring(0, this.selectedName.lastIndexOf("."));
            }

            this.songNameText.setText(this.songName);
         } catch (Exception e) {
            Toast.makeText(this, this.getString(R.string.no_file), Toast.LENGTH_SHORT).show();
         }
      }

      super.onActivityResult(requestCode, resultCode, data);
   }

   /**
    * Returns the picked or bundled file untrimmed, titled by its file name without extension. If
    * that file no longer exists, the back press is consumed and the screen stays open. With no
    * selection, normal back handling runs and no result is set.
    */
   public void onBackPressed() {
      this.addMusicButton.setEnabled(true);
      if (this.selectedPath != null) {
         if (!this.fileExists(this.selectedPath)) {
            return;
         }

         Music music = new Music();
         music.setPath(this.selectedPath);
         String title = this.selectedPath.substring(this.selectedPath.lastIndexOf("/") + 1);
         if (title.indexOf(".") > 0) {
            title = title.substring(0, title.lastIndexOf("."));
         }

         music.setTitle(title);
         Log.i(PhotoVideoApplication.appTag, music.getPath());
         Intent resultIntent = new Intent();
         resultIntent.putExtra("SELECTED_MUSIC", music);
         this.setResult(RESULT_OK, resultIntent);
         this.finish();
      } else {
         super.onBackPressed();
      }

   }

   /**
    * Runs in order: onPreExecute disables the add button and shows a progress dialog,
    * doInBackground writes the slice, and onPostExecute closes the dialog and returns the output
    * on success. Its startMs and endMs fields shadow the activity's and hold the values from when
    * the task was created.
    */
   public class AudioTrimTask extends AsyncTask<Void, Void, String> {
      public String outputPath;
      public int startMs;
      public int endMs;
      public int totalDurationMs;

      public AudioTrimTask(String outputPath, int startMs, int endMs, int totalDurationMs) {
         this.outputPath = outputPath;
         this.startMs = startMs;
         this.endMs = endMs;
         this.totalDurationMs = totalDurationMs;
      }

      /**
       * Streams the selected source in 4096-byte chunks and keeps those chunks whose running byte
       * total falls inside the range mapped from the times. It returns "success" or "failure" for
       * onPostExecute.
       */
      public String doInBackground(Void... params) {
         if (this.isCancelled()) {
            return null;
         } else {
            File sourceFile = new File(MusicFilesActivity.this.selectedPath);
            try (FileInputStream fis = new FileInputStream(sourceFile);
                 FileOutputStream fos = new FileOutputStream(this.outputPath)) {
               long totalRead = 0L;
               long mediaLength = sourceFile.length();
               // Read through a local reference: onDestroy may clear the field while this runs.
               byte[] buffer = MusicFilesActivity.this.trimBuffer = new byte[4096];
               // Copies the chunks whose byte offset falls proportionally between the start and end times
               double bytesPerMS = (double)mediaLength / this.totalDurationMs;
               int bytesRead;

               while(true) {
                  if ((bytesRead = fis.read(buffer)) != -1) {
                     totalRead += bytesRead;
                     if (totalRead >= this.startMs * bytesPerMS && totalRead <= this.endMs * bytesPerMS) {
                        fos.write(buffer, 0, bytesRead);
                     }
                     continue;
                  }

                  fos.close();
                  break;
               }
            } catch (FileNotFoundException e) {
               e.printStackTrace();
               return "failure";
            } catch(IOException e) {
               e.printStackTrace();
               return "failure";
            } catch(OutOfMemoryError e) {
               MusicFilesActivity.this.runOnUiThread(new Runnable() {
                  public void run() {
                     Toast.makeText(MusicFilesActivity.this.getApplicationContext(), MusicFilesActivity.this.getString(R.string.audio_warning), Toast.LENGTH_LONG).show();
                  }
               });
               return "failure";
            }

            return "success";
         }
      }

      /**
       * On failure the dialog closes and the button is enabled again, but the screen stays open.
       * On success the trimmed file is returned, titled with the picked file's songName.
       */
      public void onPostExecute(String result) {
         super.onPostExecute(result);
         ProgressDialogUtils.dismiss();
         if (!this.isCancelled()) {
            MusicFilesActivity.this.addMusicButton.setEnabled(true);
            if (result.equals("success")) {
               Music music = new Music();
               music.setPath(this.outputPath);
               music.setTitle(MusicFilesActivity.this.songName);
               Intent resultIntent = new Intent();
               resultIntent.putExtra("SELECTED_MUSIC", music);
               MusicFilesActivity.this.setResult(RESULT_OK, resultIntent);
               MusicFilesActivity.this.finish();
            }

         }
      }

      /**
       * Restores the button and closes the dialog when the task is cancelled.
       */
      public void onCancelled() {
         super.onCancelled();
         MusicFilesActivity.this.addMusicButton.setEnabled(true);
         ProgressDialogUtils.dismiss();
      }

      /**
       * Disabling the add button stops a second trim from starting while this one runs.
       */
      public void onPreExecute() {
         super.onPreExecute();
         MusicFilesActivity.this.addMusicButton.setEnabled(false);
         ProgressDialogUtils.show(MusicFilesActivity.this);
      }
   }

   /**
    * Rows come from RingtoneData.titles while the row count comes from rawIds.length, so both
    * arrays must stay the same length and in the same order.
    */
   public class MusicAdapter extends RecyclerView.Adapter<MusicAdapter.MusicViewHolder> {
      public MusicAdapter() {
      }

      public MusicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
         View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.music_items, null);
         return new MusicAdapter.MusicViewHolder(itemView);
      }

      public void onBindViewHolder(final MusicViewHolder holder, final int position) {
         holder.titleText.setText(RingtoneData.titles[position]);
         // Odd positions get the light blue background and even positions white.
         if ((position) % 2 == 1) {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(MusicFilesActivity.this, R.color.lightblue));
         } else {
            holder.rowLayout.setBackgroundColor(ContextCompat.getColor(MusicFilesActivity.this, R.color.white));
         }

         // The tick follows the shared RingtoneData.selectedPosition, so only the last row whose
         // preview started, if any, shows it.
         if (RingtoneData.selectedPosition == position) {
            holder.tickImage.setVisibility(View.VISIBLE);
         } else {
            holder.tickImage.setVisibility(View.GONE);
         }

         holder.rowLayout.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
               // A row click sets selectedPath to the bundled file, copying it first if it is
               // missing. It then replaces any earlier preview player with a new one that plays
               // the file once.
               MusicFilesActivity.this.selectedPath = getRingtonePath(position);

               try {
                  if (previewPlayer != null) {
                     previewPlayer.release();
                  }

                  previewPlayer = new MediaPlayer();
                  previewPlayer.setDataSource(selectedPath);
                  previewPlayer.setLooping(false);
                  previewPlayer.prepare();
                  previewPlayer.start();
                  // The selection and ticks update only after the preview starts. Any failure is
                  // ignored, but selectedPath has already changed, so a back press would still
                  // return that path if the file exists.
                  RingtoneData.selectedPosition = position;
                  musicAdapter.notifyDataSetChanged();

                  // Letting the preview play to its end returns that track as the result and
                  // closes the screen, the same result a back press gives before then.
                  previewPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                     public void onCompletion(MediaPlayer player) {
                        Music music = new Music();
                        music.setPath(MusicFilesActivity.this.selectedPath);
                        String title = MusicFilesActivity.this.selectedPath.substring(MusicFilesActivity.this.selectedPath.lastIndexOf("/") + 1);
                        if (title.indexOf(".") > 0) {
                           title = title.substring(0, title.lastIndexOf("."));
                        }

                        music.setTitle(title);
                        Log.i(PhotoVideoApplication.appTag, music.getPath());
                        Intent resultIntent = new Intent();
                        resultIntent.putExtra("SELECTED_MUSIC", music);
                        MusicFilesActivity.this.setResult(RESULT_OK, resultIntent);
                        MusicFilesActivity.this.finish();
                     }
                  });
               } catch (Exception e) {
                  ;
               }

            }
         });
      }

      /**
       * The list size follows the number of bundled raw resources.
       */
      public int getItemCount() {
         return RingtoneData.rawIds.length;
      }

      public class MusicViewHolder extends RecyclerView.ViewHolder {
         public TextView titleText;
         public RelativeLayout rowLayout;
         public ImageView tickImage;

         /**
          * Looks up the title text, the clickable row and the tick image from each inflated
          * music_items row.
          */
         public MusicViewHolder(final View itemView) {
            super(itemView);
            titleText = (TextView)itemView.findViewById(R.id.pretv);
            rowLayout = (RelativeLayout)itemView.findViewById(R.id.rel);
            tickImage = (ImageView)itemView.findViewById(R.id.ticked);
         }
      }
   }
}
