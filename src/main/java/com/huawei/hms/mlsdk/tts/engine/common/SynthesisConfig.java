package com.huawei.hms.mlsdk.tts.engine.common;

import com.huawei.hms.mlsdk.support.SpeakerMap;

/**
 * 音频合成配置。
 *
 */
public class SynthesisConfig {

    /**
     * Speed, pitch and volume are stored at five times the public value, rounded to one decimal,
     * and then clamped.
     */
    private int sampleRate;

    private String audioFormat;

    private String language;

    private String speaker;

    private float speed;

    private float pitch;

    private float volume;

    /**
     * 获取PCM音频的采样率
     *
     * @return sample rate
     */
    public int getSampleRate() {
        return sampleRate;
    }

    /**
     * 获取音频格式
     *
     * @return 音频格式
     */
    public String getAudioFormat() {
        return audioFormat;
    }

    /**
     * 获取语言类型
     *
     * @return 语言类型
     */
    public String getLanguage() {
        return language;
    }

    /**
     * 获取发声人
     *
     * @return 发声人
     */
    public String getSpeaker() {
        return speaker;
    }

    /**
     * 获取音高
     *
     * @return 音高
     */
    public float getPitch() {
        return pitch;
    }

    /**
     * 获取语速
     *
     * @return 语速
     */
    public float getSpeed() {
        return speed;
    }

    /**
     * 获取音量
     *
     * @return 音量
     */
    public float getVolume() {
        return volume;
    }

    /**
     * 设置PCM音频采样率
     *
     * @param sampleRate 采样率
     * @return 音频合成配置
     */
    public SynthesisConfig setSampleRate(int sampleRate) {
        this.sampleRate = sampleRate;
        return this;
    }

    /**
     * 保留接口，传入的值不生效
     *
     * @param none 未使用
     * @return 音频合成配置
     */
    public SynthesisConfig setUnusedInt(int none) {
        return this;
    }

    /**
     * 设置语言类型
     *
     * @param language 语言类型
     * @return 音频合成配置
     */
    public SynthesisConfig setLanguage(String language) {
        this.language = language;
        return this;
    }

    /**
     * 根据发声人名称查表
     *
     * @param speaker 发声人
     * @return 音频合成配置
     */
    public SynthesisConfig setSpeaker(String speaker) {
        // Names found in SpeakerMap.NAMES are replaced by the mapped value. Any other value,
        // including an already mapped one, is stored unchanged.
        if (SpeakerMap.NAMES.containsKey(speaker)){
            this.speaker = SpeakerMap.NAMES.get(speaker);
        } else {
            this.speaker = speaker;
        }
        return this;
    }

    /**
     * 设置音频编码类型
     *
     * @param audioFormat  音频编码类型
     *
     * @return 音频合成配置
     */
    public SynthesisConfig setAudioFormat(String audioFormat) {
        this.audioFormat = audioFormat;
        return this;
    }

    /**
     * 设置合成语速，取值范围为0.2~5.0
     *
     * @param speed 合成语速
     * @return 音频合成配置
     */
    public SynthesisConfig setSpeed(float speed) {
        // The input is scaled by 5, rounded to one decimal and clamped to 1..25, which is 0.2..5.0
        // in input units. For example, 1.5 gives 7.5, 0.1 gives 1, and 6 gives 25.
        float newspeed = Math.round(speed * 5 * 10) / 10f;
        if (newspeed < 1) {
            this.speed = 1;
        } else if (newspeed > 25) {
            this.speed = 25;
        } else {
            this.speed = newspeed;
        }
        return this;
    }

    /**
     * 设置音高，取值范围为0.2~4.0
     *
     * @param pitch 音高
     * @return 音频合成配置
     */
    public SynthesisConfig setPitch(float pitch) {
        // Same scaling, clamped to 1..20, which is 0.2..4.0 in input units. For example, 0.5 gives
        // 2.5.
        float newpitch = Math.round(pitch * 5 * 10) / 10f;
        if (newpitch < 1) {
            this.pitch = 1;
        } else if (newpitch > 20) {
            this.pitch = 20;
        } else {
            this.pitch = newpitch;
        }
        return this;
    }

    /**
     * 设置音量，取值范围为0.2~1.8
     *
     * @param volume 音量
     * @return 音频合成配置
     */
    public SynthesisConfig setVolume(float volume) {
        // Same scaling, clamped to 1..9, which is 0.2..1.8 in input units. For example, 2.0 gives
        // 10, clamped to 9.
        float newvolume = Math.round(volume * 5 * 10) / 10f;
        if (newvolume < 1) {
            this.volume = 1;
        } else if (newvolume > 9) {
            this.volume = 9;
        } else {
            this.volume = newvolume;
        }
        return this;
    }
}
