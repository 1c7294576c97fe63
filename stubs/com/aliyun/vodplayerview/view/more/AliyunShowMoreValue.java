// Stand-in for the Aliyun player view module: the speed and volume shown in the "more" settings view.
package com.aliyun.vodplayerview.view.more;

public class AliyunShowMoreValue {
    private float speed = 1f;
    private int volume;

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getSpeed() {
        return speed;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getVolume() {
        return volume;
    }
}
