package feature.configure.data_holders.sound;

public class ArSoundRows {
}
