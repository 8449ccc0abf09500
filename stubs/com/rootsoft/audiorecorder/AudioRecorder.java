// Stand-in for the audio recorder library (the microphone, a device): records from the microphone with Android's
// AudioRecord and answers the peak amplitude (0..32767) heard since the last call. The samples go to the output file
// as raw 16-bit PCM whatever format and encoder were set: encoding them needs the device's MediaRecorder, which can't
// also give the level to read.
package com.rootsoft.audiorecorder;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class AudioRecorder {
	public final int AS_MIC = MediaRecorder.AudioSource.MIC;
	public final int OF_THREE_GPP = MediaRecorder.OutputFormat.THREE_GPP;
	public final int AE_AMR_NB = MediaRecorder.AudioEncoder.AMR_NB;
	private static final int RATE = 8000;
	private int source = -1, format = -1, encoder = -1;
	private java.io.File file;
	private AudioRecord record;
	private OutputStream out;
	private final short[] samples = new short[RATE / 2];

	public void setAudioSource(int source) {
		this.source = source;
	}

	public void setOutputFormat(int format) {
		this.format = format;
	}

	public void setAudioEncoder(int encoder) {
		this.encoder = encoder;
	}

	public void setOutputFile(String dir, String fileName) {
		file = new java.io.File(dir, fileName);
	}

	/** Opens the microphone and the output file; the source, format, encoder and file must be set first. */
	public void prepare() throws IOException {
		if (source < 0 || format < 0 || encoder < 0 || file == null)
			throw new IllegalStateException("Set the audio source, output format, encoder and file before prepare");
		int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), samples.length * 2);
		record = new AudioRecord(source, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
		if (record.getState() != AudioRecord.STATE_INITIALIZED) {
			record.release();
			record = null;
			throw new IOException("The microphone can't be opened");
		}
		out = new FileOutputStream(file);
	}

	public void start() {
		record.startRecording();
	}

	public void stop() throws IOException {
		if (record == null)
			throw new IllegalStateException("The recorder is not recording");
		record.stop();
		record.release();
		record = null;
		out.close();
	}

	public boolean isRecording() {
		return record != null && record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
	}

	/** The peak of the samples heard since the last call (what the recorder holds), 0 when not recording. */
	public int getAudioMaxAmplitude() throws IOException {
		if (!isRecording())
			return 0;
		int n = record.read(samples, 0, samples.length, AudioRecord.READ_NON_BLOCKING);
		int peak = 0;
		ByteBuffer pcm = ByteBuffer.allocate(Math.max(0, n) * 2).order(ByteOrder.LITTLE_ENDIAN);
		for (int i = 0; i < n; i++) {
			peak = Math.max(peak, Math.min(32767, Math.abs(samples[i])));
			pcm.putShort(samples[i]);
		}
		out.write(pcm.array());
		return peak;
	}
}
