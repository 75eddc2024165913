// Package tellazo encrypts and decrypts files with a serialized symmetric key, the raw key bytes
// of AES-256-GCM.
//
// An encrypted file is its header, common_models.EncryptedFileHeader as one JSON line in clear,
// then a random nonce and the sealed payload: the filename's length in four bytes, the filename
// and the file's content. The header is sealed in as additional data.
package tellazo

import (
	"bytes"
	"crypto/aes"
	"crypto/cipher"
	"crypto/rand"
	"encoding/binary"
	"encoding/json"
	"errors"
	"fmt"
	"os"
	"path/filepath"

	"security/common_models"
)

// version is the version of the encrypted file format that this package writes and reads.
const version = "1"

// encryptedExtension is added to a clear file's path to name its encrypted file.
const encryptedExtension = ".enc"

func newAEAD(serializedSymKey []byte) (cipher.AEAD, error) {
	block, err := aes.NewCipher(serializedSymKey)
	if err != nil {
		return nil, err
	}
	return cipher.NewGCM(block)
}

// EncryptFileFromSerializedSymKey encrypts a file's content and name under the given key.
func EncryptFileFromSerializedSymKey(clearFileBytes []byte, filename string, messageId string, serializedSymKey []byte) ([]byte, error) {
	aead, err := newAEAD(serializedSymKey)
	if err != nil {
		return nil, err
	}
	header, err := json.Marshal(common_models.EncryptedFileHeader{Version: version, MessageId: messageId})
	if err != nil {
		return nil, err
	}
	header = append(header, '\n')

	payload := binary.BigEndian.AppendUint32(nil, uint32(len(filename)))
	payload = append(payload, filename...)
	payload = append(payload, clearFileBytes...)

	nonce := make([]byte, aead.NonceSize())
	if _, err := rand.Read(nonce); err != nil {
		return nil, err
	}
	out := append(bytes.Clone(header), nonce...)
	return aead.Seal(out, nonce, payload, header), nil
}

// DecryptFileFromSerializedSymKey opens a file made by EncryptFileFromSerializedSymKey.
func DecryptFileFromSerializedSymKey(encryptedFileBytes []byte, serializedSymKey []byte) (*common_models.ClearFile, error) {
	aead, err := newAEAD(serializedSymKey)
	if err != nil {
		return nil, err
	}
	end := bytes.IndexByte(encryptedFileBytes, '\n')
	if end < 0 {
		return nil, errors.New("tellazo: not an encrypted file: no header")
	}
	header := encryptedFileBytes[:end+1]
	var h common_models.EncryptedFileHeader
	if err := json.Unmarshal(header, &h); err != nil {
		return nil, fmt.Errorf("tellazo: not an encrypted file: %v", err)
	}
	if h.Version != version {
		return nil, fmt.Errorf("tellazo: unsupported version %q", h.Version)
	}
	rest := encryptedFileBytes[end+1:]
	if len(rest) < aead.NonceSize() {
		return nil, errors.New("tellazo: encrypted file is cut short")
	}
	payload, err := aead.Open(nil, rest[:aead.NonceSize()], rest[aead.NonceSize():], header)
	if err != nil {
		return nil, errors.New("tellazo: wrong key or damaged file")
	}
	if len(payload) < 4 {
		return nil, errors.New("tellazo: damaged payload")
	}
	body := payload[4:]
	n := binary.BigEndian.Uint32(payload)
	if uint64(n) > uint64(len(body)) {
		return nil, errors.New("tellazo: damaged payload")
	}
	return &common_models.ClearFile{
		Filename:    string(body[:n]),
		MessageId:   h.MessageId,
		FileContent: body[n:],
	}, nil
}

// EncryptFileFromUriAndSerializedSymKey encrypts the file at clearFilePath into a file beside it
// and returns that file's path.
func EncryptFileFromUriAndSerializedSymKey(clearFilePath string, filename string, messageId string, serializedSymKey []byte) (string, error) {
	clearFileBytes, err := os.ReadFile(clearFilePath)
	if err != nil {
		return "", err
	}
	encrypted, err := EncryptFileFromSerializedSymKey(clearFileBytes, filename, messageId, serializedSymKey)
	if err != nil {
		return "", err
	}
	path := clearFilePath + encryptedExtension
	if err := os.WriteFile(path, encrypted, 0o600); err != nil {
		return "", err
	}
	return path, nil
}

// DecryptFileFromUriAndSerializedSymKey decrypts the file at encryptedFileUri, a plain path, into
// a new temporary folder under its stored filename.
func DecryptFileFromUriAndSerializedSymKey(encryptedFileUri string, serializedSymKey []byte) (*common_models.ClearPath, error) {
	encrypted, err := os.ReadFile(encryptedFileUri)
	if err != nil {
		return nil, err
	}
	file, err := DecryptFileFromSerializedSymKey(encrypted, serializedSymKey)
	if err != nil {
		return nil, err
	}
	dir, err := os.MkdirTemp("", "tellazo-")
	if err != nil {
		return nil, err
	}
	path := filepath.Join(dir, filepath.Base(file.Filename))
	if err := os.WriteFile(path, file.FileContent, 0o600); err != nil {
		return nil, err
	}
	return &common_models.ClearPath{Filename: file.Filename, MessageId: file.MessageId, Path: path}, nil
}
